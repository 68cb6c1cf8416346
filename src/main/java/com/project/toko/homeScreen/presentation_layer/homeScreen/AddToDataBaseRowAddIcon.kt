/*
 * Draws the add icon for one search result as an image loaded through the given Coil image loader.
 * It tints the icon yellow while the result's mal_id is stored in the watching category, and in
 * the theme's primary color otherwise.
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

@Composable
fun AddToDataBaseRowAddIcon(
    svgImageLoader: ImageLoader, modifier: Modifier,daoViewModel: DaoViewModel,
    data: AnimeSearchData
) {
    Image(
        painter = rememberAsyncImagePainter(R.drawable.add, imageLoader = svgImageLoader),
        contentDescription = null,
        modifier = modifier.size(25.dp),
        colorFilter = ColorFilter.tint(
            if (daoViewModel.containsItemIdInCategory(data.mal_id, AnimeStatus.WATCHING.route)
                    .collectAsStateWithLifecycle(initialValue = false).value
            ) Color.Yellow else MaterialTheme.colorScheme.primary
        )
    )
}
