/*
 * Builds the per-index content lambda for a lazy list of AnimeItem entries, with the same body as
 * AnimeSectionSlot. Each index draws a 20 dp Spacer and then ShowSection for items[index], with
 * the navigation controller, provider and image loader forwarded.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import coil.ImageLoader
import com.project.toko.daoScreen.dao.AnimeItem

fun AnimeSectionSlot2(
    items: List<AnimeItem>,
    modifier: Modifier,
    navController: NavController,
    viewModelProvider: ViewModelProvider,
    svgImageLoader: ImageLoader
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    Spacer(modifier.width(20.dp))
    ShowSection(
        item = item,
        navController = navController,
        viewModelProvider = viewModelProvider,
        modifier = modifier,
        svgImageLoader = svgImageLoader
    )
}
