/*
 * Gson-mapped image holder like Webp, but with only the regular and small URL fields.
 */
package com.project.toko.characterDetailedScreen.model.characterFullModel

import com.google.gson.annotations.SerializedName

data class WebpX(
    @SerializedName("image_url")
    val image_url: String,
    @SerializedName("small_image_url")
    val small_image_url: String
)
