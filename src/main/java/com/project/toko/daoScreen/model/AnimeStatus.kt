package com.project.toko.daoScreen.model

/**
 * The user's anime lists; route is the value stored as an item's category.
 */
enum class AnimeStatus(val route: String) {
    WATCHING("watching"),
    COMPLETED("completed"),
    DROPPED("dropped"),
    PLANNED("planned"),
    FAVORITE("favorite")
}
