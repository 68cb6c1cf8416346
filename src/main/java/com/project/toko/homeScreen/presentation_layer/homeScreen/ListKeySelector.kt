package com.project.toko.homeScreen.presentation_layer.homeScreen

class ListKeySelector(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
):  Function1<Int, Any> {
    /**
     * Maps a list index to key(items[index]); an index outside items throws.
     */
    override fun invoke(p1: Int): Any {
        return key.invoke(items[p1])
    }
}
