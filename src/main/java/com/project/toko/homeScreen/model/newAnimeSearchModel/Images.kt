package com.project.toko.homeScreen.model.newAnimeSearchModel

import com.google.gson.annotations.SerializedName

/**
 * Only the jpg variant is mapped.
 */
data class Images(
    @SerializedName("jpg")
    val jpg: Jpg
)
