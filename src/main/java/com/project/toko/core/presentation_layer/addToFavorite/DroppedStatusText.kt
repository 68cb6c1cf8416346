/*
 * Shows a "Dropped" label whose color tracks whether the anime id is in the dropped category.
 * Membership is collected from the view model's flow with the lifecycle, so the label recolors
 * when the stored categories change.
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

internal class DroppedStatusText(
    private val daoViewModel: DaoViewModel,
    private val malId: Int
) {
    @Composable
    operator fun invoke() {
        // The initial value is false, so the label first shows the not-dropped color until the
        // flow emits.
        val isDropped by daoViewModel.containsItemIdInCategory(
            id = malId,
            category = AnimeStatus.DROPPED.route
        ).collectAsStateWithLifecycle(initialValue = false)

        // The text never changes; only the color shows state: red when dropped, the theme error
        // color when not.
        Text(
            text = "Dropped",
            color = if (isDropped) Color.Red else MaterialTheme.colorScheme.error,
            fontSize = 20.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center
        )
    }
    }
