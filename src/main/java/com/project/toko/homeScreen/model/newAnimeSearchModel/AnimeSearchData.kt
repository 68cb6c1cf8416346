package com.project.toko.homeScreen.model.newAnimeSearchModel

import com.google.gson.annotations.SerializedName

/**
 * One anime of a list. A null score in the JSON leaves score and scored_by at 0.
 */
data class AnimeSearchData(
    @SerializedName("aired")
    val aired: Aired,
    @SerializedName("episodes")
    val episodes: Int?,
    @SerializedName("images")
    val images: Images,
    @SerializedName("mal_id")
    val mal_id: Int,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("score")
    val score: Float,
    @SerializedName("scored_by")
    val scored_by: Float,
    @SerializedName("status")
    val status: String,
    @SerializedName("synopsis")
    val synopsis: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("title_japanese")
    val title_japanese: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
)
