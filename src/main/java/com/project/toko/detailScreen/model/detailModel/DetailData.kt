package com.project.toko.detailScreen.model.detailModel

import com.google.gson.annotations.SerializedName
import com.project.toko.homeScreen.model.newAnimeSearchModel.Aired
import com.project.toko.homeScreen.model.newAnimeSearchModel.Images

/**
 * The full record of an anime. Numbers that are null in the JSON (no score or rank yet) stay 0.
 */
data class DetailData(
    @SerializedName("aired")
    val aired: Aired,
    @SerializedName("background")
    val background: String?,
    @SerializedName("duration")
    val duration: String,
    @SerializedName("episodes")
    val episodes: Int?,
    @SerializedName("favorites")
    val favorites: Int,
    @SerializedName("genres")
    val genres: List<Genre>,
    @SerializedName("images")
    val images: Images,
    @SerializedName("mal_id")
    val mal_id: Int,
    @SerializedName("members")
    val members: Int,
    @SerializedName("popularity")
    val popularity: Int,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("relations")
    val relations: List<Relation>,
    @SerializedName("score")
    val score: Float,
    @SerializedName("scored_by")
    val scored_by: Float,
    @SerializedName("season")
    val season: String?,
    @SerializedName("source")
    val source: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("studios")
    val studios: List<Studio>?,
    @SerializedName("synopsis")
    val synopsis: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("title_english")
    val title_english: String?,
    @SerializedName("title_japanese")
    val title_japanese: String,
    @SerializedName("trailer")
    val trailer: Trailer,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("year")
    val year: Int?
)
