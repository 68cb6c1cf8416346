package com.project.toko.daoScreen.presentation_layer

import com.project.toko.personDetailedScreen.dao.PersonItem

// Maps a grid index to the key of the person at that index.
private class PersonKeyLookup(
    private val key: (PersonItem) -> Any,
    private val items: List<PersonItem>
) : (Int) -> Any {
    /**
     * The key comes from the item itself; an out-of-range index throws.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
