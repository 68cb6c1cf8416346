/*
 * Shows an anime's popularity rank as one line of text: a light "Popularity " label, then the rank
 * in bold behind a "#", both in the theme's onPrimary color with the same drop shadow. The
 * caller's modifier sets the line's size and placement; the line itself adds only sideways
 * scrolling.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily

/**
 * The rank is printed as given after a "#", so a popularity of 57 reads "Popularity #57". modifier
 * has no default, so each caller must pass one, even a bare Modifier.
 */
@Composable
fun PopularityLine(popularity: Int, modifier: Modifier){
    // The scroll is chained after the caller's modifier, so text too long for the given width
    // scrolls sideways rather than wrapping onto a second line.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The trailing space in the label keeps it apart from the "#", because the Row sets no
        // spacing between its children.
        Text(
            text = "Popularity ",
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Light,
            style = TextStyle(
                shadow = Shadow(
                    color = Color.Black.copy(0.5f),
                    offset = Offset(0f, 6f),
                    blurRadius = 5f
                )
            ),
        )

        // No digit grouping, e.g. "#123". The shadow is 50% black,
        // 6px down, blur 5, matching the title and the label.
        Text(
            text = "#${popularity}",
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = evolventaBoldFamily,
            color = MaterialTheme.colorScheme.onPrimary,
            style = TextStyle(
                shadow = Shadow(
                    color = Color.Black.copy(0.5f),
                    offset = Offset(0f, 6f),
                    blurRadius = 5f
                )
            )
        )
    }
}
