package com.project.toko.detailScreen.model.detailModel

import com.google.gson.annotations.SerializedName

/**
 * A genre of the anime; mal_id is the id the search's genres parameter takes.
 */
data class Genre(
    @SerializedName("mal_id")
    val mal_id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
