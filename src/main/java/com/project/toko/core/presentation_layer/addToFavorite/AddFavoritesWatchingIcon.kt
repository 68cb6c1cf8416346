/*
 * Draws a 25 dp add icon, loaded through the supplied Coil ImageLoader. The icon is tinted yellow
 * while malId is in the WATCHING category and uses the theme error color otherwise. The tint
 * follows the view model's flow, which is collected with lifecycle awareness.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
fun AddFavoritesWatchingIcon(
    svgImageLoader: ImageLoader,
    modifier: Modifier,
    daoViewModel: DaoViewModel,
    malId: Int
) {
    // rememberAsyncImagePainter keeps the painter across recompositions, so a tint change does not
    // reload the drawable.
    val svgImagePainter = rememberAsyncImagePainter(R.drawable.add, svgImageLoader)

    // Defaults to false before the first emission, which gives the error tint initially.
    val isWatching by daoViewModel.containsItemIdInCategory(
        id = malId, category = AnimeStatus.WATCHING.route
    ).collectAsStateWithLifecycle(initialValue = false)

    val iconTint = if (isWatching) Color.Yellow else MaterialTheme.colorScheme.error

    Image(
        painter = svgImagePainter,
        contentDescription = null,
        modifier = modifier.size(25.dp),
        colorFilter = ColorFilter.tint(iconTint)
    )
}
