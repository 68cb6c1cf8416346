/*
 * Draws a 25 dp favorite icon for one anime item, and both its picture and its tint follow whether
 * that item is a favorite. The state comes from the view model's containsInFavorite flow for
 * data.mal_id. That flow is collected as lifecycle-aware state starting at false, so the icon
 * shows as not favorite until the flow emits. A composable renders it by calling the instance like
 * a function.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter

import com.project.toko.R
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

/**
 * Displays a favorite icon indicating whether item is marked as favorite.
 * @param modifier Modifier for styling.
 * @param daoViewModel ViewModel for managing favorites.
 * @param data AnimeSearchData of the current item.
 * @param svgImageLoader Image loader for SVG icons.
 */
internal class FavoriteIconContent(
    private val modifier: Modifier,
    private val daoViewModel: DaoViewModel,
    private val data: AnimeSearchData,
    private val svgImageLoader: ImageLoader,
) {
    @Composable
    operator fun invoke() {
        // The caller's modifier is extended rather than replaced, so the size is added on top of
        // whatever it already sets.
        val fillBoxSize = modifier.size(25.dp)
        val isFavoriteIcon by daoViewModel
            .containsInFavorite(data.mal_id)
            .collectAsStateWithLifecycle(false)
        // Coil loads the drawable resource id through the supplied SVG loader, and when the state
        // flips the id changes, so the painter loads the other image.
        val favoriteImagePainter = rememberAsyncImagePainter(
            if (isFavoriteIcon) R.drawable.favorite_touched else R.drawable.favorite_untouched,
            svgImageLoader
        )
        val isFavorite by daoViewModel
            .containsInFavorite(data.mal_id)
            .collectAsStateWithLifecycle(false)
        Image(
            painter = favoriteImagePainter,
            contentDescription = null,
            modifier = fillBoxSize,
            colorFilter = when {
                // A favorite icon keeps the drawable's own colors, while any other icon is tinted
                // with the theme's primary color.
                isFavorite -> null
                else -> ColorFilter.tint(MaterialTheme.colorScheme.primary)
            }
        )
    }
}
