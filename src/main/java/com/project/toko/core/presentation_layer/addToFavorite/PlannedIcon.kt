/*
 * Draws a 30 dp bookmark drawable whose tint shows whether the given id is stored under the
 * planned category, as observed from the view model.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.project.toko.R
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus

@Composable
internal fun PlannedIcon(
    svgImageLoader: ImageLoader,
    modifier: Modifier,
    daoViewModel: DaoViewModel,
    malId: Int) {
    // Unlike the favorite icon, the drawable never changes here, and only the color filter signals
    // state.
    Image(
        painter = rememberAsyncImagePainter(
            model = R.drawable.bookmarkfilled, imageLoader = svgImageLoader
        ),
        null,
        modifier = modifier.size(30.dp),
        colorFilter = if (daoViewModel.containsItemIdInCategory(
                malId,
                AnimeStatus.PLANNED.route
            ).collectAsStateWithLifecycle(initialValue = false).value
        ) {
            // While the item is in the planned category, the bookmark is tinted with this fixed,
            // fully opaque RGB color.
            ColorFilter.tint(Color(255, 152, 0, 255))
        } else {
            // This is also the state before the flow first emits, since collection starts at
            // false.
            ColorFilter.tint(MaterialTheme.colorScheme.error)
        },
    )
}
