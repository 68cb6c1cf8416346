/*
 * Shows a full-screen composable, filled with the theme's primary colour, with a rounded card in
 * the theme's secondary colour in its centre that holds bold white "No ID" text.
 */
package com.project.toko.noId.presentation_layer.noId

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily

/**
 * Screen that shows the message "No ID" in its centre.
 */
@Composable
fun NoId() {
    // Filling the whole screen and using Center vertical arrangement with CenterHorizontally
    // alignment puts the card in the middle on both axes.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters: clip runs before background so the secondary colour follows the
        // card's rounded shape, and padding after background puts the 20 dp inside the coloured
        // area.
        BoxWithConstraints(
            modifier = Modifier
                .clip(CardDefaults.shape)
                .background(MaterialTheme.colorScheme.secondary)
                .padding(20.dp)
        ) {
            // The text colour is a fixed white rather than taken from the colour scheme, so it
            // does not change with the theme.
            Text(
                text = "No ID",
                color = Color.White,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = evolventaBoldFamily,
            )
        }
    }
}
