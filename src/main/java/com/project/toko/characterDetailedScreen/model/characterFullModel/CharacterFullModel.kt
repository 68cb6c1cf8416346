/*
 * Gson wrapper whose single field unpacks the top-level JSON data object into Data.
 */
package com.project.toko.characterDetailedScreen.model.characterFullModel

import com.google.gson.annotations.SerializedName

data class CharacterFullModel(
    @SerializedName("data")
    val `data`: Data
)
