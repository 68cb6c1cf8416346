package com.project.toko.homeScreen.model.tabRow

/**
 * One filter tab of the search panel.
 */
data class TabItem(val title: String)

/**
 * The five filter tabs, in the order of the pager's branches: types, genres, rating, score, order by.
 */
fun returnListOfTabItems(): List<TabItem> = listOf(
    TabItem("Types"),
    TabItem("Genres"),
    TabItem("Rating"),
    TabItem("Score"),
    TabItem("Order By")
)
