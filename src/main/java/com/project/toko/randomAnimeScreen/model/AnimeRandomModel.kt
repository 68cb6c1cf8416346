/*
 * Gson maps a response whose single "data" object holds one anime record.
 */
package com.project.toko.randomAnimeScreen.model

import com.google.gson.annotations.SerializedName
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

/**
 * The nested record reuses the search screen's AnimeSearchData type.
 */
data class AnimeRandomModel(

    @SerializedName("data")
    val data: AnimeSearchData
)
