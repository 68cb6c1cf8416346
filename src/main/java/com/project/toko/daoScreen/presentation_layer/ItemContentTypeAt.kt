/*
 * Adapts a per-item content type function into the index form that lazy grids use.
 */
package com.project.toko.daoScreen.presentation_layer

import com.project.toko.daoScreen.dao.AnimeItem

class ItemContentTypeAt(
    private val contentType: (AnimeItem) -> Any?,
    private val items: List<AnimeItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
