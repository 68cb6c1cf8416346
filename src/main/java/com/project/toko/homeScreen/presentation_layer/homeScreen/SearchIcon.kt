/*
 * Draws a tinted, clickable icon tied to the shared boolean flag. One drawable shows while the
 * flag is true and another while it is false, and each tap flips the flag.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.project.toko.R

class SearchIcon(
    private val switchIndicator: MutableState<Boolean>,
    private val svgImageLoader: ImageLoader,
    private val modifier: Modifier
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading switchIndicator.value here subscribes this composable to the flag, so a toggle
        // recomposes it and swaps the model. The given loader fetches the drawable.
        val painter = rememberAsyncImagePainter(
            model = if (switchIndicator.value)
                R.drawable.search_back
            else
                R.drawable.search_home,
            imageLoader = svgImageLoader,
        )
        // The height is 55 percent of the parent's, applied after the caller's modifier.
        Image(
            painter = painter,
            colorFilter = ColorFilter.tint(color = MaterialTheme.colorScheme.secondary),
            contentDescription = null,
            modifier = modifier
                .fillMaxHeight(0.55f)
                .clickable {
                    // The click only flips the flag. Any loading tied to it happens where the
                    // value is observed.
                    switchIndicator.value = !switchIndicator.value
                }
        )
    }
}
