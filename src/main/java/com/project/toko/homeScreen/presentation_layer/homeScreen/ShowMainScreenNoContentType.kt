package com.project.toko.homeScreen.presentation_layer.homeScreen

import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

// Default content type: no item has one.
object ShowMainScreenNoContentType : (AnimeSearchData) -> Any? {
    /**
     * Ignores the item, so all entries share one content type.
     */
    override fun invoke(item : AnimeSearchData): Any? = null
}
