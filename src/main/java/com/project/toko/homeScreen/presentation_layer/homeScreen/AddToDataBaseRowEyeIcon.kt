/*
 * Draws the eye icon for one search result, loaded through the given Coil image loader. It is
 * tinted secondary while the result's mal_id is in the completed category and primary otherwise,
 * which matches the Completed text, so both change together.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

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
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

@Composable
fun AddToDataBaseRowEyeIcon(
    svgImageLoader: ImageLoader, modifier: Modifier,daoViewModel: DaoViewModel,
    data: AnimeSearchData
) {

    Image(
        painter = rememberAsyncImagePainter(R.drawable.eyewhite, imageLoader = svgImageLoader),
        contentDescription = null,
        modifier = modifier.size(22.dp),
        colorFilter = ColorFilter.tint(
            if (daoViewModel.containsItemIdInCategory(data.mal_id, AnimeStatus.COMPLETED.route)
                    .collectAsStateWithLifecycle(initialValue = false).value
            ) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary
        )
    )
}
