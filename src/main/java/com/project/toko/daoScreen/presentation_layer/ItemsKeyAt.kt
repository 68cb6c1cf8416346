/*
 * Turns a per-item key function into a key lookup by list index.
 */
package com.project.toko.daoScreen.presentation_layer

import com.project.toko.daoScreen.dao.AnimeItem

class ItemsKeyAt(
    private val key: (AnimeItem) -> Any?,
    private val items: List<AnimeItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
