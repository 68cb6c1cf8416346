/*
 * Shows a "Completed" label whose color follows whether malId is stored under the COMPLETED
 * category. The view model's flow is collected as lifecycle-aware state, so the text recolors
 * whenever that flow emits.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus

@Composable
fun AddFavoritesCompletedText(daoViewModel: DaoViewModel, malId: Int) {
    // Starts as false, so the label shows the error color until the flow's first emission arrives.
    val isCompleted by daoViewModel.containsItemIdInCategory(
        id = malId, category = AnimeStatus.COMPLETED.route
    ).collectAsStateWithLifecycle(initialValue = false)

    val textColor = if (isCompleted) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.error

    Text(
        text = "Completed",
        color = textColor,
        fontSize = 20.sp,
        fontWeight = FontWeight.Light,
        textAlign = TextAlign.Center
    )
}
