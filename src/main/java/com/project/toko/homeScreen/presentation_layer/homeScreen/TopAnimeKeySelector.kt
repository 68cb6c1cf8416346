/*
 * Maps a list index to a key by applying the key lambda to items[index].
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

class TopAnimeKeySelector(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
):  (Int) -> Any {
    /**
     * An index outside items throws before key runs.
     */
    override fun invoke(index: Int): Any {
       return key(items[index])
    }
}
