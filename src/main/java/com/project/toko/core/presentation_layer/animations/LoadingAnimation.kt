/*
 * Draws a full-screen loading indicator. One infinite transition drives three alpha animations,
 * one per dot, and the dots sit in a centred row on the primary colour.
 */
package com.project.toko.core.presentation_layer.animations

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * Three dots that fade in turn, centred on the whole screen, shown while a page loads.
 */
@Composable
fun LoadingAnimation() {
    // One transition owns all three animations, so they run together and stop when this composable
    // leaves.
    val transition = rememberInfiniteTransition(label = "loading")
    // The box fills the screen and paints primary, covering whatever is behind it. Screen readers
    // get a single "Loading" label.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary)
            .semantics { contentDescription = "Loading" },
        contentAlignment = Alignment.Center
    ) {
        // The row centres the dots, and the box centres the row.
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The start delay grows with the index: dot 0 waits 0 ms, dot 1 200 ms and dot 2 400
            // ms. Each dot fades between 0.2 and 1 and back.
            repeat(3) { index ->
                // Each dot runs the same 1.2 s fade, shifted by a third of it.
                val alpha = transition.animateFloat(
                    initialValue = 0.2f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(600, delayMillis = index * 200, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse
                    ),
                    label = "dot$index"
                )
                // Alpha comes before clip and background, so the whole secondary-coloured 16 dp
                // circle fades.
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .alpha(alpha.value)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.secondary)
                )
                // Spacers come only after dots 0 and 1, giving two 12 dp gaps and no trailing gap.
                if (index < 2) Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }
}
