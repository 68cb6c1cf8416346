package com.project.toko.characterDetailedScreen.dao

/**
 * id may be omitted and defaults to null. The other fields are required.
 */
data class CharacterItem(
    val id: Int? = null,
    val name: String,
    val anime: String,
    val image: String
)
