package com.project.toko.personDetailedScreen.model.personFullModel

import com.google.gson.annotations.SerializedName
import com.project.toko.characterDetailedScreen.model.characterFullModel.AnimeX

/**
 * A staff position of the person on one anime, e.g. "Director".
 */
data class Anime(
    @SerializedName("anime")
    val anime: AnimeX,
    @SerializedName("position")
    val position: String
)
