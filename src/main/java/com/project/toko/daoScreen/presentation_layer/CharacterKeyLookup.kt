package com.project.toko.daoScreen.presentation_layer

import com.project.toko.characterDetailedScreen.dao.CharacterItem

// Maps a grid index to the key of the character at that index.
private class CharacterKeyLookup(
    private val key: (CharacterItem) -> Any,
    private val items: List<CharacterItem>
) : (Int) -> Any {
    /**
     * The key comes from the item itself, so it follows the item even when its index shifts.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
