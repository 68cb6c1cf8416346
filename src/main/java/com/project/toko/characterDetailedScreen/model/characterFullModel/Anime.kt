/*
 * Gson model pairing an AnimeX with a role string, read from the JSON keys anime and role.
 */
package com.project.toko.characterDetailedScreen.model.characterFullModel

import com.google.gson.annotations.SerializedName

data class Anime(
    @SerializedName("anime")
    val anime: AnimeX,
    @SerializedName("role")
    val role: String
)
