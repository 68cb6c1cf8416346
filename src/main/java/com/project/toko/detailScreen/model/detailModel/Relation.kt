package com.project.toko.detailScreen.model.detailModel

import com.google.gson.annotations.SerializedName

/**
 * relation names the link, e.g. "Sequel"; entry lists the linked anime or manga.
 */
data class Relation(
    @SerializedName("entry")
    val entry: List<Entry>,
    @SerializedName("relation")
    val relation: String
)
