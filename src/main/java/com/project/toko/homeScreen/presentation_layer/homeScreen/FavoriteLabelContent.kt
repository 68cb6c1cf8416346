/*
 * Shows the word "Favorite" as 20 sp light, centered text whose color tells whether the current
 * anime item is a favorite.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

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
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

@Composable
internal fun FavoriteLabelContent(
    daoViewModel: DaoViewModel,
    data: AnimeSearchData
) {
    // The state is false until the flow first emits, so the label is drawn in the primary color at
    // first and turns red once the item is found among favorites.
    val isFavorite by daoViewModel.containsInFavorite(data.mal_id)
        .collectAsStateWithLifecycle(false)

    Text(
        text = "Favorite",
        color = if (isFavorite) Color.Red else MaterialTheme.colorScheme.primary,
        fontSize = 20.sp,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Center
    )
}
