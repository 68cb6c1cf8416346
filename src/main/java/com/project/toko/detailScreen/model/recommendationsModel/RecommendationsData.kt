package com.project.toko.detailScreen.model.recommendationsModel

import com.google.gson.annotations.SerializedName

/**
 * votes counts the users who made this recommendation.
 */
data class RecommendationsData(
    @SerializedName("entry")
    val entry: Entry,
    @SerializedName("votes")
    val votes: Int
)
