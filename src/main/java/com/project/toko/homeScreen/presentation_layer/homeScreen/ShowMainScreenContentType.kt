package com.project.toko.homeScreen.presentation_layer.homeScreen

import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

/**
 * Adapts a per-item content-type function to the index-based form that lazy list builders take,
 * reading items by index.
 */
class ShowMainScreenContentType(private val contentType : (AnimeSearchData) -> Any?,
                                private val items : List<AnimeSearchData>) : (Int) -> Any?{
    override fun invoke(index : Int) : Any? = contentType(items[index])
}
