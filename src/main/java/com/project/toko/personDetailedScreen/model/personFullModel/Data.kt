package com.project.toko.personDetailedScreen.model.personFullModel

import com.google.gson.annotations.SerializedName
import com.project.toko.homeScreen.model.newAnimeSearchModel.Images

/**
 * The full record of a person: staff positions in anime and voice acting roles.
 */
data class Data(
    @SerializedName("about")
    val about: String?,
    @SerializedName("anime")
    val anime: List<Anime>,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("family_name")
    val family_name: String?,
    @SerializedName("favorites")
    val favorites: Int,
    @SerializedName("given_name")
    val given_name: String?,
    @SerializedName("images")
    val images: Images,
    @SerializedName("mal_id")
    val mal_id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("voices")
    val voices: List<Voice>
)
