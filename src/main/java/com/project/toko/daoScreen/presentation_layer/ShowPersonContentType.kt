/*
 * Turns a lazy-grid index into a content type by passing items[index] to contentType.
 */
package com.project.toko.daoScreen.presentation_layer

class ShowPersonContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
):(Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
