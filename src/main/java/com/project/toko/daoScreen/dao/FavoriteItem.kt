package com.project.toko.daoScreen.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite anime, the same fields as AnimeItem; one row per id.
 */
@Entity(tableName = "favorite_items")
data class FavoriteItem(
    @PrimaryKey
    val id: Int,
    val animeName: String,
    val score: String,
    val scored_by: String,
    val animeImage: String,
    val status: String,
    val rating: String,
    val secondName: String,
    val airedFrom: String,
    val category: String,
    val type: String
)
