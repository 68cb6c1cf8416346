/*
 * Draws the 22 dp selection marker for the music type option: a filled circle while the music flag
 * is true and an outline circle while it is false. Both are loaded through the supplied
 * ImageLoader and tinted with the theme's onPrimary color.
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
 * The flag is passed as a getter, so each composition reads whatever state object the caller holds
 * at that moment.
 */
internal class MusicIconImage(
    private val isMusicSelected: () -> MutableState<Boolean>,
    private val svgImageLoader: ImageLoader,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(){
        // Reading the state value here makes Compose recompose this image when the flag flips;
        // only the drawable differs between the branches.
        if (isMusicSelected().value){
            Image(
                painter = rememberAsyncImagePainter(R.drawable.filledcircle, svgImageLoader),
                contentDescription = null,
                modifier = modifier.size(22.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
            )
        } else {
            Image(
                painter = rememberAsyncImagePainter(R.drawable.circle, svgImageLoader),
                contentDescription = null,
                modifier = modifier.size(22.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
            )
        }
    }
}
