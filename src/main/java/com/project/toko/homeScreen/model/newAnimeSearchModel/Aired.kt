package com.project.toko.homeScreen.model.newAnimeSearchModel

import com.google.gson.annotations.SerializedName

/**
 * from and to are ISO date-times; string is the readable range, e.g. "Apr 3, 2021 to ?".
 */
data class Aired(
    @SerializedName("from")
    val from: String,
    @SerializedName("string")
    val string: String,
    @SerializedName("to")
    val to: String?
)
