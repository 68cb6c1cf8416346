/*
 * Draws the 25 dp DROPPED icon for one search result. The icon is tinted red while that result's
 * id is stored under DROPPED and in the theme's primary colour otherwise, so it shows the state
 * that AddToDataBaseRowDroppedAction toggles.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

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
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

class AddToDataBaseRowDroppedIcon(
    private val svgImageLoader: ImageLoader,
    private val modifier: Modifier,
    private val daoViewModel: DaoViewModel,
    private val data: AnimeSearchData
) {
    /**
     * Uses the class's modifier, data and loader, so each instance renders the icon for one anime.
     */
    @Composable
    fun Content() {
        // The drawable resource is loaded through the ImageLoader passed in, not the default one.
        val image = rememberAsyncImagePainter(
            model = R.drawable.dropped, imageLoader = svgImageLoader
        )
        val imageModifier = modifier.size(25.dp)

        // The flow is collected with a starting value of false, so the icon shows the primary tint
        // until the database reports membership. Because the collection is lifecycle-aware, the
        // colour follows changes to the stored data while the screen is active.
        val colorFilter = if (daoViewModel.containsItemIdInCategory(
                data.mal_id,
                AnimeStatus.DROPPED.route
            ).collectAsStateWithLifecycle(false).value
        ) {
            ColorFilter.tint(Color.Red)
        } else {
            ColorFilter.tint(MaterialTheme.colorScheme.primary)
        }

        Image(
            painter = image,
            contentDescription = null,
            modifier = imageModifier,
            colorFilter = colorFilter
        )
    }
}
