package com.project.toko.characterDetailedScreen.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id may be omitted and defaults to null. The other fields are required.
 */
@Entity(tableName = "character_items")
data class CharacterItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val name: String,
    val anime: String,
    val image: String
)
