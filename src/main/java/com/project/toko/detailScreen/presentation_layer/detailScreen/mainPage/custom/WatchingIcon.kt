/*
 * Draws a 28 dp image of the add drawable, loaded through the given Coil loader, and tints it by
 * asking the DAO view model whether the detail item's id is in the WATCHING category. The answer
 * is a flow collected with lifecycle awareness that starts as false, so the icon shows the error
 * color until a true emission switches it to the secondary color.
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

/**
 * Watching icon, tinted by whether the item is in the
 * [AnimeStatus.WATCHING] category.
 * @param svgImageLoader Coil image loader.
 * @param modifier modifier to decorate.
 * @param daoViewModel @see [DaoViewModel]
 * @param detailScreenState @see [DetailData]
 */
internal class WatchingIcon(
    private val svgImageLoader: ImageLoader,
    private val modifier: Modifier,
    private val daoViewModel: DaoViewModel,
    private val detailScreenState: State<DetailData?>
) {
    @Composable
    operator fun invoke() {
        Image(
            painter = rememberAsyncImagePainter(
                model = R.drawable.add,
                imageLoader = svgImageLoader
            ),
            contentDescription = null,
            modifier = modifier.size(28.dp),
            colorFilter =
            ColorFilter.tint(
                color = daoViewModel.containsItemIdInCategory(
                    detailScreenState.value?.mal_id ?: 0,
                    AnimeStatus.WATCHING.route
                ).collectAsStateWithLifecycle(initialValue = false).value.let {
                    // For example, an item with mal_id 5 that is stored under WATCHING gives true
                    // and the secondary tint. When the detail state is null, the lookup uses id 0
                    // instead.
                    if (it) {
                        MaterialTheme.colorScheme.secondary
                    } else {
                        MaterialTheme.colorScheme.error
                    }
                }
            )
        )
    }
}
