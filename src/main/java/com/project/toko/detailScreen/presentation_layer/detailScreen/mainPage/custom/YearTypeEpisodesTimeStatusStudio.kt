/*
 * Turns parts of a DetailData record into one comma-separated line, centred in a padded full-width
 * row. A null record yields an empty line that still takes its padding.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.project.toko.detailScreen.model.detailModel.DetailData

/**
 * One centred line of facts, e.g. "2021, TV, 12 ep, 24 min per ep, Finished Airing, Studio A".
 * Missing facts are left out.
 */
@Composable
fun YearTypeEpisodesTimeStatusStudio(animeData: DetailData?, modifier: Modifier) {
    // listOfNotNull drops absent facts, the filter drops empty strings, and only the first studio
    // is used. For example, no year, type "TV", 12 episodes, duration "24 min per ep", status
    // "Finished Airing" and no studios give "TV, 12 ep, 24 min per ep, Finished Airing".
    val facts = listOfNotNull(
        animeData?.year?.toString(),
        animeData?.type,
        animeData?.episodes?.let { "$it ep" },
        animeData?.duration,
        animeData?.status,
        animeData?.studios?.firstOrNull()?.name
    ).filter { it.isNotEmpty() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = facts.joinToString(separator = ", "),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
