package com.project.toko.daoScreen.dao

import androidx.room.Entity

/**
 * createdAt defaults to construction time in epoch milliseconds; copy() keeps the original value.
 * One row per (id, category), so an anime can stand in several lists at once.
 */
@Entity(tableName = "anime_items", primaryKeys = ["id", "category"])
data class AnimeItem(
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
    val type: String,
    val createdAt: Long = System.currentTimeMillis(),

    )
