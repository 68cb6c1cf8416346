/*
 * Shows a detail screen title as one centered line of large bold text with a soft drop shadow. It
 * also logs the title's character count at debug level each time it composes.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun DisplayTitle(title: String, modifier: Modifier){
    // This runs on every recomposition, so the length is logged again each time; an empty title
    // logs 0.
    Log.d("https::// title NUM", title.length.toString())
    // The caller's modifier is used here and again on the Text, so anything it carries applies to
    // both.
    Row(
        modifier = modifier
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The explicit fontSize and fontWeight arguments override the same fields in style, so the
        // text renders at 40sp SemiBold, not 24sp Bold. The style still supplies the onPrimary
        // color and the shadow, drawn 6px below the text with a 5px blur.
        Text(
            text = title,
            modifier = modifier.fillMaxWidth(),
            fontSize = 40.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                shadow = Shadow(
                    color = Color.Black.copy(0.5f),
                    offset = Offset(0f, 6f),
                    blurRadius = 5f
                )
            )
        )
    }
}
