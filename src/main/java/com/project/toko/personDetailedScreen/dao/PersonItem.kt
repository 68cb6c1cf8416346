package com.project.toko.personDetailedScreen.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved person. id may be omitted and defaults to null. The other fields are required.
 */
@Entity(tableName = "person_items")
data class PersonItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val name: String,
    val image: String
)
