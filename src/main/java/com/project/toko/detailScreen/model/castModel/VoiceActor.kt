package com.project.toko.detailScreen.model.castModel

import com.google.gson.annotations.SerializedName
import com.project.toko.detailScreen.model.staffModel.Person

/**
 * language is e.g. "Japanese" or "English".
 */
data class VoiceActor(
    @SerializedName("language")
    val language: String,
    @SerializedName("person")
    val person: Person
)
