package com.project.toko.characterDetailedScreen.model.characterFullModel

import com.google.gson.annotations.SerializedName
import com.project.toko.homeScreen.model.newAnimeSearchModel.Jpg

/**
 * Characters have no large_image_url; anime have all three sizes.
 */
data class Images(
    @SerializedName("jpg")
    val jpg: Jpg,
    @SerializedName("webp")
    val webp: Webp
)
