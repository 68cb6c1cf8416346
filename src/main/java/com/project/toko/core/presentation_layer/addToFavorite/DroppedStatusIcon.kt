/*
 * Draws a 25 dp dropped icon whose tint shows whether the anime id is in the dropped category. The
 * drawable is loaded through the Coil image loader passed in, and membership comes from a flow on
 * the view model that the composable collects, so the tint updates whenever the stored categories
 * change.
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

internal class DroppedStatusIcon(
    private val svgImageLoader: ImageLoader,
    private val modifier: Modifier,
    private val daoViewModel: DaoViewModel,
    private val malId: Int
) {
    @Composable
    operator fun invoke(){

            // The painter is remembered across recompositions, so the drawable is not requested
            // again on every redraw.
            val droppedIcon = rememberAsyncImagePainter(
                model = R.drawable.dropped,
                imageLoader = svgImageLoader
            )
            val droppedIconModifier = modifier.size(25.dp)

        // Starts as false, so the icon shows the error tint until the flow emits, and collection
        // pauses while the lifecycle is below STARTED.
        val isDropped by daoViewModel.containsItemIdInCategory(
            id = malId,
            category = AnimeStatus.DROPPED.route
        ).collectAsStateWithLifecycle(initialValue = false)


            // A null contentDescription leaves the icon out of accessibility services; red marks a
            // dropped anime and the theme error color marks one that is not dropped.
            Image(
                painter = droppedIcon,
                contentDescription = null,
                modifier = droppedIconModifier,
                colorFilter = ColorFilter.tint(
                    if(isDropped) Color.Red else MaterialTheme.colorScheme.error
                )
            )
    }
    }
