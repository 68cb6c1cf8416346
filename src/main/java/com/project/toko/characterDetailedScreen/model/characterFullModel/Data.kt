package com.project.toko.characterDetailedScreen.model.characterFullModel

import com.google.gson.annotations.SerializedName

/**
 * The full record of a character: its anime with roles and its voice actors.
 */
data class Data(
    @SerializedName("about")
    val about: String?,
    @SerializedName("anime")
    val anime: List<Anime>,
    @SerializedName("favorites")
    val favorites: Int,
    @SerializedName("images")
    val images: Images,
    @SerializedName("mal_id")
    val mal_id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("name_kanji")
    val name_kanji: String?,
    @SerializedName("nicknames")
    val nicknames: List<String>,
    @SerializedName("url")
    val url: String,
    @SerializedName("voices")
    val voices: List<Voice>
)
