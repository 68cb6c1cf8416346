package com.project.toko.detailScreen.model.detailModel

import com.google.gson.annotations.SerializedName

/**
 * A studio (a producer on the API), with the id its page is opened by.
 */
data class Studio(
    @SerializedName("mal_id")
    val mal_id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
