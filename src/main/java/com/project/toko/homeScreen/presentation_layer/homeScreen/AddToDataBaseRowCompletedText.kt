/*
 * Shows the word Completed for one search result, colored with the theme's secondary color while
 * its mal_id is stored in the completed category and with primary otherwise. The flow is collected
 * with the lifecycle from an initial false, so the label starts in primary and switches once the
 * database reports membership.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

@Composable
fun AddToDataBaseRowCompletedText(
    daoViewModel: DaoViewModel,
    data: AnimeSearchData
) {
    Text(
        text = "Completed",
        color = if(daoViewModel.containsItemIdInCategory(data.mal_id, AnimeStatus.COMPLETED.route).collectAsStateWithLifecycle(
                initialValue = false
            ).value) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary,
        fontSize = 20.sp, fontWeight = FontWeight.Light,
        textAlign = TextAlign.Center
    )
}
