/*
 * Adapts a per-item span function into the index form that lazy grids use. The scope is passed
 * through unchanged, and the index must lie within items.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.project.toko.daoScreen.dao.AnimeItem

class ItemSpanAt(
    private val span: (LazyGridItemSpanScope, AnimeItem) -> GridItemSpan,
    private val items: List<AnimeItem>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
