package com.project.toko.daoScreen.presentation_layer

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.project.toko.characterDetailedScreen.dao.CharacterItem

// Maps a grid index to the span of the character at that index.
private class CharacterSpanLookup(
    private val span: (LazyGridItemSpanScope, CharacterItem) -> GridItemSpan,
    private val items: List<CharacterItem>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * Adapts an item-based span function to the index-based form the grid calls, passing the same
     * scope through untouched.
     */
    override operator fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
