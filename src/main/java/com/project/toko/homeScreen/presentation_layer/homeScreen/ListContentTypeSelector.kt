package com.project.toko.homeScreen.presentation_layer.homeScreen

class ListContentTypeSelector(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
):Function1<Int, Any?> {
    /**
     * Maps an index to contentType(items[index]); a null result is allowed here.
     */
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
