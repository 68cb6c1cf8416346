package com.project.toko.detailScreen.model.staffModel

import com.google.gson.annotations.SerializedName

/**
 * One staff member and their positions on the anime, e.g. ["Director", "Storyboard"].
 */
data class StaffData(
    @SerializedName("person")
    val person: Person,
    @SerializedName("positions")
    val positions: List<String>
)
