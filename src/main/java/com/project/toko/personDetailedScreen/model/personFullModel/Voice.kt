package com.project.toko.personDetailedScreen.model.personFullModel

import com.google.gson.annotations.SerializedName
import com.project.toko.characterDetailedScreen.model.characterFullModel.AnimeX
import com.project.toko.detailScreen.model.castModel.Character

/**
 * A voice acting role: the anime, the character voiced and its role ("Main" or "Supporting").
 */
data class Voice(
    @SerializedName("anime")
    val anime: AnimeX,
    @SerializedName("character")
    val character: Character,
    @SerializedName("role")
    val role: String
)
