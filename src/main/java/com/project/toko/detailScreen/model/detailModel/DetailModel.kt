package com.project.toko.detailScreen.model.detailModel

import com.google.gson.annotations.SerializedName

/**
 * The full record of one anime sits under the top-level "data" key.
 */
data class DetailModel(
    @SerializedName("data")
    val `data`: DetailData
)
