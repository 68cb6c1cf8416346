/*
 * Builds label and value pairs from a DetailData record and drops each pair whose value is null or
 * empty. The rest are drawn as "label: value" lines below a bold heading, inside a padded column.
 * The order of the list sets the order on screen. The heading is still drawn when every fact is
 * dropped.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.detailScreen.model.detailModel.DetailData

/**
 * Lists source, season, aired dates, rating, episodes and duration under a "More Information"
 * heading; facts the record lacks are left out, and null data shows nothing.
 */
@Composable
fun ShowMoreInformation(modifier: Modifier, animeData: DetailData?) {
    // Returning before any layout means a null record draws neither the heading nor the column.
    animeData ?: return
    // Season joins the season and the year, then trims. So "Spring" with year 2021 gives "Spring
    // 2021", and with no year gives "Spring" with no trailing space. A null season drops the line
    // whatever the year is.
    val lines = listOf(
        "Source" to animeData.source,
        "Season" to animeData.season?.let { "$it ${animeData.year ?: ""}".trim() },
        "Aired" to animeData.aired.string,
        "Rating" to animeData.rating,
        "Episodes" to animeData.episodes?.toString(),
        "Duration" to animeData.duration
    ).filter { !it.second.isNullOrEmpty() }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "More Information",
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = evolventaBoldFamily
        )
        Spacer(modifier = modifier.height(10.dp))
        // Each remaining pair becomes one plain Text, e.g. "Episodes: 12". The filter above means
        // no value printed here is null or empty.
        lines.forEach { (label, value) ->
            Text(text = "$label: $value", color = MaterialTheme.colorScheme.onPrimary)
        }
    }
}
