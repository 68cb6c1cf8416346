package com.project.toko.homeScreen.model.newAnimeSearchModel

import com.google.gson.annotations.SerializedName

/**
 * People and characters have only image_url; the other two stay null for them.
 */
data class Jpg(
    @SerializedName("image_url")
    val image_url: String,
    @SerializedName("large_image_url")
    val large_image_url: String,
    @SerializedName("small_image_url")
    val small_image_url: String
)
