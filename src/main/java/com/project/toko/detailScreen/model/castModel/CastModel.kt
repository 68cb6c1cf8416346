package com.project.toko.detailScreen.model.castModel

import com.google.gson.annotations.SerializedName

/**
 * The characters of one anime, in the order of the JSON "data" array.
 */
data class CastModel(
    @SerializedName("data")
    val `data`: List<CastData>
)
