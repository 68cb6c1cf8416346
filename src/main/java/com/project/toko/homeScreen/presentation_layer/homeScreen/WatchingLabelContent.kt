/*
 * Shows the word "Watching" as 20 sp light, centered text. It is yellow when the item is stored
 * under the WATCHING category and the theme's primary color otherwise.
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
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

@Composable
internal fun WatchingLabelContent(
    daoViewModel: DaoViewModel,
    data: AnimeSearchData
) {
    // Membership is checked by mal_id within the WATCHING route only, and the state is false until
    // the flow emits, so the label starts out in the primary color.
    val isWatching by daoViewModel.containsItemIdInCategory(
        data.mal_id, AnimeStatus.WATCHING.route
    ).collectAsStateWithLifecycle(false)

    Text(
        text = "Watching",
        color = if (isWatching) Color.Yellow else MaterialTheme.colorScheme.primary,
        fontSize = 20.sp,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Center
    )
}
