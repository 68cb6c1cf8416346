/*
 * Adapts a per-item span function to the lazy-grid span callback. It looks up items[index] and
 * calls span with the given scope, so an index past the list's end throws.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ShowPersonItemSpan(
    private val span: (LazyGridItemSpanScope.(Any?) -> GridItemSpan),
    private val items: List<Any?>
): (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
