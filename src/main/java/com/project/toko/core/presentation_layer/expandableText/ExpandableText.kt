/*
 * Shows a titled block of text that switches between a four-line preview and its full length on
 * each tap anywhere in the block. The height change is animated with a spring. When text is null,
 * nothing is drawn at all, not even the title.
 */
package com.project.toko.core.presentation_layer.expandableText

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily

@Composable
fun ExpandableText(
    text: String?,
    title:String,
    modifier: Modifier,
) {

    // Remembered per call site and starting collapsed, so the state resets to false when this
    // composable leaves the composition.
    var expanded: Boolean by remember() {
        mutableStateOf(
            false
        )
    }
    if (text != null) {
        // Modifier order matters here: clickable and animateContentSize come before padding, so
        // the tap area and the animated bounds both include the 20 dp and 25 dp insets. A damping
        // ratio of 0.75 allows slight overshoot, and a stiffness of 200 slows the resize.
        Column(
            modifier = modifier
                .clickable { expanded = !expanded }
                .animateContentSize(
                    animationSpec = spring(
                        dampingRatio = 0.75f,
                        stiffness = 200f
                    )
                )
                .fillMaxWidth()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is never truncated; only the body below it collapses.
            Text(
                text = title ,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.W900,
                fontFamily = evolventaBoldFamily
            )
            Spacer(modifier = modifier.height(20.dp))
            // Example: a ten-line text shows four lines ending in an ellipsis, one tap shows all
            // ten, and another tap returns to four; Int.MAX_VALUE acts as no line limit.
            Text(
                text = text,
                modifier = modifier,
                color = MaterialTheme.colorScheme.onPrimary,
                softWrap = true,
                // Collapsed to four lines until tapped.
                maxLines = if (expanded) Int.MAX_VALUE else 4,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
