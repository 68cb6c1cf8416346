/*
 * Shows the word Dropped for one search result, colored red while its mal_id is stored in the
 * dropped category and in the theme's primary color otherwise. The flow is collected with the
 * lifecycle from an initial false, so the label starts in primary and turns red only after the
 * database confirms membership.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

@Composable
fun AddToDataBaseRowDroppedText(
    daoViewModel: DaoViewModel,
    data: AnimeSearchData
) {
    Text(
        text = "Dropped", color = if(daoViewModel.containsItemIdInCategory(data.mal_id, AnimeStatus.DROPPED.route).collectAsStateWithLifecycle(
                initialValue = false
            ).value) Color.Red else MaterialTheme.colorScheme.primary,
        fontSize = 20.sp, fontWeight = FontWeight.Light, textAlign = TextAlign.Center
    )
}
