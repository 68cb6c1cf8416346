package com.project.toko.detailScreen.model.castModel

import com.google.gson.annotations.SerializedName
import com.project.toko.homeScreen.model.newAnimeSearchModel.Images

/**
 * A character as lists show them; images carries only jpg.image_url.
 */
data class Character(
    @SerializedName("images")
    val images: Images,
    @SerializedName("mal_id")
    val mal_id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
