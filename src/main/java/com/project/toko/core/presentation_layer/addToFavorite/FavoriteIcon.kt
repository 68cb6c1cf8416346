/*
 * Draws a 25 dp favorite marker whose look follows whether the given id is stored as a favorite,
 * reading that state from the view model's flow.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.project.toko.R
import com.project.toko.daoScreen.daoViewModel.DaoViewModel

@Composable
internal fun FavoriteIcon(daoViewModel: DaoViewModel, malId: Int, svgImageLoader: ImageLoader, modifier: Modifier) {
    // The favorite flow is collected twice, once to pick the drawable and once to pick the tint.
    // Both collections start at false, so until the first emission the icon shows the untouched
    // drawable with the error tint.
    Image(
        painter = rememberAsyncImagePainter(
            model = if (daoViewModel.containsInFavorite(malId)
                    .collectAsStateWithLifecycle(initialValue = false).value
            ) {
                R.drawable.favorite_touched
            } else {
                R.drawable.favorite_untouched
            }, imageLoader = svgImageLoader
        ),
        null,
        modifier = modifier.size(25.dp),
        colorFilter = if (daoViewModel.containsInFavorite(malId)
                .collectAsStateWithLifecycle(initialValue = false).value
        ) {
            // Null keeps the touched drawable's own colors.
            null
        } else {
            ColorFilter.tint(MaterialTheme.colorScheme.error)
        }
    )
}
