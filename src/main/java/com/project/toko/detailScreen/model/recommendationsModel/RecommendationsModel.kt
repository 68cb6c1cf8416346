package com.project.toko.detailScreen.model.recommendationsModel

import com.google.gson.annotations.SerializedName

/**
 * The recommendations for one anime, most voted first.
 */
data class RecommendationsModel(
    @SerializedName("data")
    val `data`: List<RecommendationsData>
)
