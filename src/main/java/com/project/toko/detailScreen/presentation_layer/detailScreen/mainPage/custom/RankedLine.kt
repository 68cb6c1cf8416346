/*
 * Shows one centered line reading "Ranked #<rank>", with the word in light weight and the number
 * in an extra-bold custom font family. Both pieces use the theme's onPrimary colour and an
 * identical drop shadow: black at 50% alpha, shifted 6 px down with a 5 px blur.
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

@Composable
fun RankedLine(rank:Int,modifier: Modifier){
    // The caller's modifier comes first, so its size and padding bound the row before
    // horizontalScroll; a line wider than that bound scrolls instead of clipping, and
    // rememberScrollState keeps the scroll position across recompositions.
    Row(modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
            // The trailing space in this string is the only gap between the two texts, because the
            // Row adds no spacing between its children.
            Text(text = "Ranked ", modifier = Modifier,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Light,
                style = TextStyle(shadow = Shadow(color = Color.Black.copy(0.5f),Offset(0.0f, 6.0f), blurRadius = 5.0f)))

            // rank is printed unchanged, with no fallback, so 0 shows as "#0" and a negative value
            // such as -3 shows as "#-3".
            Text(text = "#${rank}", modifier = Modifier,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = evolventaBoldFamily,
                style = TextStyle(shadow = Shadow(color = Color.Black.copy(0.5f),Offset(0.0f, 6.0f), blurRadius = 5.0f)))
    }
}
