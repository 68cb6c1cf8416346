/*
 * Single image URL that Gson reads from the image_url key of a jpg object.
 */
package com.project.toko.characterDetailedScreen.model.characterPictures

import com.google.gson.annotations.SerializedName

data class Jpg(
    @SerializedName("image_url")
    val image_url: String
)
