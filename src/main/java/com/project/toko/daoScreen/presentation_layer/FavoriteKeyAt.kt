/*
 * Returns the key for the item at an index, using the given key function.
 */
package com.project.toko.daoScreen.presentation_layer

class FavoriteKeyAt(
    private val key: (item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
