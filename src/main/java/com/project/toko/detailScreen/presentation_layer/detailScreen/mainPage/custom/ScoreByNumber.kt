/*
 * Shows a small centered caption of how many users gave a score, such as "1234 users", across the
 * full width it is given.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun ScoreByNumber(modifier: Modifier,scoreBy: Float){

    // Only exactly 0.0f becomes "N/A", giving "N/A users"; any other value is truncated toward
    // zero by toInt, so 1234.9f shows "1234" and 0.4f shows "0".
    val scoreByNumb = {
        if(scoreBy == 0.0f) "N/A" else scoreBy.toInt().toString()
    }
    Row(modifier = modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
            Text(text = "${scoreByNumb()} users", modifier = Modifier,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center)
    }

}
