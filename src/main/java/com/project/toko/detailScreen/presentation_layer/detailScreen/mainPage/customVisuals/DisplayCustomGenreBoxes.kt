/*
 * Renders an anime's genres as rounded cards, in the list's order, on the theme's secondary
 * colours. The cards sit in one row that scrolls sideways when they are wider than the screen.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.customVisuals

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.project.toko.detailScreen.model.detailModel.Genre

/**
 * One rounded box per genre in a row that scrolls sideways; an empty list draws an empty row.
 */
@Composable
fun DisplayCustomGenreBoxes(genres: List<Genre>, modifier: Modifier) {
    // The padding comes after horizontalScroll, so it pads the scrolled content. The 20 dp side
    // margins therefore move with the cards instead of staying fixed at the screen edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every genre is composed at once, with no lazy loading, and spacedBy puts 10 dp between
        // neighbouring cards.
        genres.forEach { genre ->
            Card(
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondary)
            ) {
                // The name sits inside 10 dp of side padding and 5 dp of top and bottom padding,
                // which sets each card's size.
                Text(
                    text = genre.name,
                    modifier = modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                    color = MaterialTheme.colorScheme.onSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
