package com.project.toko.daoScreen.presentation_layer

import com.project.toko.characterDetailedScreen.dao.CharacterItem

// Maps a grid index to the content type of the character at that index.
private class CharacterContentTypeLookup(
    private val contentType: (CharacterItem) -> Any,
    private val items: List<CharacterItem>
) : (Int) -> Any {
    /**
     * Items sharing a content type can reuse each other's compositions in the lazy grid.
     */
    override operator fun invoke(index: Int): Any = contentType(items[index])
}
