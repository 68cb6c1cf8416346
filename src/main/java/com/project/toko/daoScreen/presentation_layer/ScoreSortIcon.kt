/*
 * Composable marker for the score sort option that renders filledcircle while isSortedByScore is
 * true and circle otherwise, both sized 22.dp and tinted onPrimary.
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

internal class ScoreSortIcon(
    private val isSortedByScore: () -> MutableState<Boolean>,
    private val svgImageLoader: ImageLoader,
    private val modifier: Modifier
) : @Composable () -> Unit{

    @Composable
    override fun invoke() {
        // State is fetched through the getter on each composition; reading value here makes
        // Compose recompose this icon after ScoreSortClick flips the flag.
        if (isSortedByScore().value){
            // The size is chained after the caller's modifier, so the caller's modifiers come
            // first; the null contentDescription leaves the icon unannounced by screen readers.
            Image(
                painter = rememberAsyncImagePainter(
                    model = R.drawable.filledcircle,
                    imageLoader = svgImageLoader
                ),
                modifier = modifier
                    .size(22.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
                contentDescription = null
            )
        }else{
            // Same image setup as the selected branch, with only the drawable changed.
            Image(
                painter = rememberAsyncImagePainter(
                    model = R.drawable.circle,
                    imageLoader = svgImageLoader
                ),
                modifier = modifier
                    .size(22.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary),
                contentDescription = null
            )
        }
    }
}
