/*
 * Draws a fixed 120 by 35 dp card with 5 dp rounded corners in the theme's secondary colour,
 * centered in a full-width row. The card holds one bold 10 sp text in onSecondary colour. It takes
 * no data, so it renders the same way every time.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ScoreLabel(modifier: Modifier){

    Row(modifier = modifier
        .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The card gets the caller's modifier again, so anything that modifier carries, such as
        // padding, applies to the card as well as to the row, before the fixed size.
        Card(modifier = modifier
            .size(120.dp, 35.dp),
            shape = RoundedCornerShape(5.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondary)
        ) {
            // Card content is laid out in a column, so align(CenterHorizontally) centers the text
            // across the card's width, while the text stays at the top of the card vertically.
            Text(text = "Score Label (no created)", modifier = Modifier.align(Alignment.CenterHorizontally),
                color = MaterialTheme.colorScheme.onSecondary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center)
        }
    }

}
