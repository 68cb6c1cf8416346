/*
 * Holds three image URLs for one picture, filled by Gson from the JSON keys named in each
 * annotation.
 */
package com.project.toko.characterDetailedScreen.model.characterFullModel

import com.google.gson.annotations.SerializedName

data class Webp(
    @SerializedName("image_url")
    val image_url: String,
    @SerializedName("large_image_url")
    val large_image_url: String,
    @SerializedName("small_image_url")
    val small_image_url: String
)
