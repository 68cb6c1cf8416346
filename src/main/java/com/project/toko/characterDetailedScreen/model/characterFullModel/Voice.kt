package com.project.toko.characterDetailedScreen.model.characterFullModel

import com.google.gson.annotations.SerializedName
import com.project.toko.detailScreen.model.staffModel.Person

/**
 * A voice actor of the character and the language of the role.
 */
data class Voice(
    @SerializedName("language")
    val language: String,
    @SerializedName("person")
    val person: Person
)
