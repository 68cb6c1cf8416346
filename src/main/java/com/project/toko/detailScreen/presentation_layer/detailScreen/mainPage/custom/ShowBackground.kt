/*
 * Renders a "Background" heading followed by the background text. Nothing is drawn when the data
 * is null or its background is null or empty. The caller's modifier gets 20dp horizontal padding,
 * and the column stacks its children from the top and start.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.detailScreen.model.detailModel.DetailData

@Composable
fun ShowBackground(data: DetailData?,modifier:Modifier){
    // A null DetailData emits nothing, so the caller can pass data before it has loaded.
    data?.let {

        // isNullOrEmpty does not trim, so a string of only spaces still passes and renders the
        // whole section.
        if(!it.background.isNullOrEmpty())
            Column(modifier = modifier.padding(start = 20.dp, end = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    text = "Background",
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = evolventaBoldFamily,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                )
                // The 20dp spacers above and below the body keep the same gap around the text,
                // whatever follows this section.
                Spacer(Modifier.height(20.dp))
                // After the emptiness check above, background is used as a non-null String here.
                Text(it.background,color = MaterialTheme.colorScheme.onPrimary)
                Spacer(Modifier.height(20.dp))
            }

    }
    }
