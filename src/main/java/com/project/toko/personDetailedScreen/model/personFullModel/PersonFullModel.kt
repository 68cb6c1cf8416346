package com.project.toko.personDetailedScreen.model.personFullModel

import com.google.gson.annotations.SerializedName

/**
 * The full record of a person sits under the top-level "data" key.
 */
data class PersonFullModel(
    @SerializedName("data")
    val `data`: Data
)
