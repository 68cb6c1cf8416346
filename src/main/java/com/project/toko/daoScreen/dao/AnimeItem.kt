package com.project.toko.daoScreen.dao

/**
 * createdAt defaults to construction time in epoch milliseconds; copy() keeps the original value.
 */
data class AnimeItem(
    val id: Int? = null,
    val animeName: String,
    val score: String,
    val scored_by: String,
    val animeImage: String,
    val status: String,
    val rating: String,
    val secondName: String,
    val airedFrom: String,
    val category: String ?= null,
    val type: String,
    val createdAt: Long = System.currentTimeMillis(),

    )
