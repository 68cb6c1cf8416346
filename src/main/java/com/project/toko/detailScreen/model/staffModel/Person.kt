package com.project.toko.detailScreen.model.staffModel

import com.google.gson.annotations.SerializedName
import com.project.toko.homeScreen.model.newAnimeSearchModel.Images

/**
 * A person as lists show them; images carries only jpg.image_url.
 */
data class Person(
    @SerializedName("images")
    val images: Images,
    @SerializedName("mal_id")
    val mal_id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
