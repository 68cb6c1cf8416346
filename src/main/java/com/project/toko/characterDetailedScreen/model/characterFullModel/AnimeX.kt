/*
 * Gson model of an anime reference: numeric mal_id, title, url and nested Images, each mapped from
 * the JSON key of the same name.
 */
package com.project.toko.characterDetailedScreen.model.characterFullModel

import com.google.gson.annotations.SerializedName

data class AnimeX(
    @SerializedName("images")
    val images: Images,
    @SerializedName("mal_id")
    val mal_id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
)
