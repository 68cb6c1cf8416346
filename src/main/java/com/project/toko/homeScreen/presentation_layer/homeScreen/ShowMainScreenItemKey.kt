package com.project.toko.homeScreen.presentation_layer.homeScreen

import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

/**
 * Turns a per-item key function into an index lookup: index 2 gives key(items[2]), so keys follow
 * list order.
 */
class ShowMainScreenItemKey(private val key : (AnimeSearchData) -> Any,
                            private val items : List<AnimeSearchData>) : (Int) -> Any{
    override fun invoke(index : Int) : Any = key(items[index])
}
