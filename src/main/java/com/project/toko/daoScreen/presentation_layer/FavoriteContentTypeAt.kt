/*
 * Looks up the item at an index and returns its content type.
 */
package com.project.toko.daoScreen.presentation_layer

class FavoriteContentTypeAt(
    private val contentType: (item: Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
