/*
 * Shows a "Planned" label whose color tracks whether the anime id is in the planned category. It
 * follows the same pattern as the dropped label but checks the planned route and uses a different
 * highlight color.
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

internal class PlannedStatusText(
    private val daoViewModel: DaoViewModel,
    private val malId: Int
) {
    @Composable
    operator fun invoke() {
        // The initial value is false, so the first frame always uses the not-planned color.
        val isPlanned by daoViewModel.containsItemIdInCategory(
            id = malId,
            category = AnimeStatus.PLANNED.route
        ).collectAsStateWithLifecycle(initialValue = false)

        // When planned, the label uses a fixed opaque ARGB color instead of a theme color, so it
        // does not change with the theme; otherwise it uses the theme error color.
        Text(
            text = "Planned",
            color = if (isPlanned) Color(0xFFFF9800) else MaterialTheme.colorScheme.error,
            fontSize = 20.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center
        )
    }
}
