/*
 * Shows a score as large centred text, or "N/A" when the score is exactly zero, in a full-width
 * row of fixed height.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily

@Composable
fun ScoreNumber(
    modifier: Modifier,
    score:Float
){
    // Keyed on score, so the cached lambda is rebuilt only when the score changes; the lambda
    // itself runs on each recomposition at the Text call.
    val scoreNumb = remember(score) {
        {
            // Only an exact 0.0f maps to "N/A"; 7.5f gives "7.5" and 8f gives "8.0".
            if(score == 0.0f) "N/A"
            else score.toString()
        }
    }
    // The row is fixed at 40dp high and top-aligned, so the 35sp text sits at the top of it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = scoreNumb(),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 35.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = evolventaBoldFamily,
            textAlign = TextAlign.Center)
    }
}
