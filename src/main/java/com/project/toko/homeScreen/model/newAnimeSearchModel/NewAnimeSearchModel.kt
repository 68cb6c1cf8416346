package com.project.toko.homeScreen.model.newAnimeSearchModel

import com.google.gson.annotations.SerializedName

/**
 * One page of a search or top list: the anime in "data" and the paging state in "pagination".
 */
data class NewAnimeSearchModel(
    @SerializedName("data")
    val `data`: List<AnimeSearchData>,
    @SerializedName("pagination")
    val pagination: Pagination
)
