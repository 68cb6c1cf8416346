package com.project.toko.homeScreen.model.newAnimeSearchModel

import com.google.gson.annotations.SerializedName

/**
 * count is the size of this page, total the size of the whole result.
 */
data class Items(
    @SerializedName("count")
    val count: Int,
    @SerializedName("per_page")
    val per_page: Int,
    @SerializedName("total")
    val total: Int
)
