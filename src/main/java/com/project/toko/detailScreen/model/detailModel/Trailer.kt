package com.project.toko.detailScreen.model.detailModel

import com.google.gson.annotations.SerializedName

/**
 * All three are null when the anime has no trailer.
 */
data class Trailer(
    @SerializedName("embed_url")
    val embed_url: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("youtube_id")
    val youtube_id: String?
)
