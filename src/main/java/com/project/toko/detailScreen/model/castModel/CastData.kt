package com.project.toko.detailScreen.model.castModel

import com.google.gson.annotations.SerializedName

/**
 * A character with its role ("Main" or "Supporting") and its voice actors.
 */
data class CastData(
    @SerializedName("character")
    val character: Character,
    @SerializedName("role")
    val role: String,
    @SerializedName("voice_actors")
    val voice_actors: List<VoiceActor>
)
