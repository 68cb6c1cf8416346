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
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

/**
 * Item content of the lazy list of top anime data shown on the home screen
 */

fun TopAnimeSlot(
    items:List<AnimeSearchData>,
    modifier: Modifier,
    navController: NavController,
    viewModelProvider: ViewModelProvider,
    svgImageLoader: ImageLoader
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val data = items[index]
    Spacer(modifier.width(20.dp))
    ShowTopAnime(
        data = data,
        navController = navController,
        viewModelProvider = viewModelProvider,
        modifier = modifier,
        svgImageLoader = svgImageLoader
    )
}
