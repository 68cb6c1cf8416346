package com.project.toko.detailScreen.model.staffModel

import com.google.gson.annotations.SerializedName

/**
 * The staff of one anime, in the order of the JSON "data" array.
 */
data class StaffModel(
    @SerializedName("data")
    val `data`: List<StaffData>
)
