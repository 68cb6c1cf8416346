/*
 * Shows a "Watching" label that is yellow while malId is in the WATCHING category and uses the
 * theme error color otherwise, recoloring as the view model's flow emits. It reads the same
 * category query as AddFavoritesWatchingIcon, so the label and icon switch together.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus

@Composable
fun AddFavoritesWatchingText(daoViewModel: DaoViewModel, malId: Int) {
    // The initial value is false, so the error color shows until the flow first emits.
    val isWatching by daoViewModel.containsItemIdInCategory(
        id = malId, category = AnimeStatus.WATCHING.route
    ).collectAsStateWithLifecycle(initialValue = false)

    val textColor = if (isWatching) Color.Yellow else MaterialTheme.colorScheme.error

    Text(
        text = "Watching",
        color = textColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Center
    )
}
