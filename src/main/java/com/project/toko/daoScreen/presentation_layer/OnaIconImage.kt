/*
 * Draws the ONA type indicator, a 22 dp circle that is filled when the shared ONA flag is true and
 * outlined when it is false. The image comes through the passed Coil loader and is tinted
 * onPrimary in both states.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter

import com.project.toko.R

/**
 * The flag is taken as a lambda returning the state holder, so the state is looked up at every
 * composition.
 */
class OnaIconImage(
    private val isOnaSelected: () -> MutableState<Boolean>,
    private val svgImageLoader: ImageLoader,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Because value is read inside composition, a toggle that writes this state triggers a
        // recompose here, and the matching drawable is then shown.
        if (isOnaSelected().value) {
            Image(
                painter = rememberAsyncImagePainter(
                    model = R.drawable.filledcircle,
                    imageLoader = svgImageLoader
                ),
                contentDescription = null,
                modifier = modifier.size(22.dp), // Set drawable size
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary) // Apply color to the image
            )
        } else {
            // Only the drawable differs between the branches: size, tint and missing description
            // match.
            Image(
                painter = rememberAsyncImagePainter(
                    model = R.drawable.circle,
                    imageLoader = svgImageLoader
                ),
                contentDescription = null,
                modifier = modifier.size(22.dp), // Set drawable size
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary) // Apply color to the image
            )
        }
    }
}
