/*
 * Builds a favourite's card from the same fields, in the same line order, as DataScreenCardBox and
 * draws it with DaoCardLayout.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.project.toko.daoScreen.dao.FavoriteItem

/**
 * Card of one favourite anime; a tap opens its detail screen.
 */
@Composable
fun FavoriteScreenCardBox(
    favoriteItem: FavoriteItem,
    navController: NavController,
    modifier: Modifier
) {
    // Unlike the status-list card, the tap goes through NavigateToDetailAction with the
    // favourite's id.
    DaoCardLayout(
        image = favoriteItem.animeImage,
        title = favoriteItem.animeName,
        lines = listOf(
            favoriteItem.secondName,
            "${favoriteItem.type} · ${favoriteItem.airedFrom.take(10)}",
            "Score: ${favoriteItem.score}",
            "Users: ${favoriteItem.scored_by}"
        ),
        onClick = NavigateToDetailAction(navController, favoriteItem.id),
        modifier = modifier
    )
}
