/*
 * Draws an eye icon tinted by whether the shown anime is in the completed category, using the same
 * membership flow and colors as the completed label so both change together.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter

import com.project.toko.R
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.model.detailModel.DetailData

@Composable
fun EyeIcon(
    svgImageLoader: ImageLoader,
    modifier: Modifier,
    daoViewModel: DaoViewModel,
    detailScreenState: State<DetailData?>
) {
    // The drawable resource is loaded through the passed loader, which must be able to decode that
    // resource's format.
    val painter = rememberAsyncImagePainter(
        model = R.drawable.eyewhite,
        imageLoader = svgImageLoader
    )
    val completedItem = daoViewModel.containsItemIdInCategory(
        detailScreenState.value?.mal_id ?: 0,
        AnimeStatus.COMPLETED.route
    ).collectAsStateWithLifecycle(false)

    // Starts in the error color until the flow emits its first value.
    val colorToggle = if (completedItem.value)MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.error
    // The tint filter recolors the whole drawable; with no content description, accessibility
    // services treat the icon as decorative.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(30.dp),
        colorFilter = ColorFilter.tint(colorToggle),
    )
}
