/*
 * Turns an item-based content-type lambda into an index-based one by passing items[index] to
 * contentType.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

class AnimeSectionContentTypeSelector(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
):(Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException before contentType is called.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
