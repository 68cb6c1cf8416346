/*
 * Draws one card of a lazy list of upcoming anime. It works exactly like the airing list item. It
 * looks up the entry at the given index, puts a 20 dp gap before it and then calls ShowTopAnime
 * with the entry. The modifier, NavController, ViewModelProvider and image loader are held from
 * construction and are passed through unchanged.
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
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

class UpcomingAnimeItem(private val items : List<AnimeSearchData>,
                                  private val modifier : Modifier,
                                  private val navController : NavController,
                                  private val viewModelProvider : ViewModelProvider,
                                  private val svgImageLoader : ImageLoader) {
    @Composable
    operator fun invoke(scope : LazyItemScope, index : Int) {
        // The index comes from the list builder and must be below items.size, or the lookup
        // throws.
        val data = items[index]
        // The same modifier is reused for the spacer and the card, so any size set on it applies
        // to both.
        Spacer(modifier = modifier.width(20.dp))
        ShowTopAnime(
            data = data,
            navController = navController,
            viewModelProvider = viewModelProvider,
            modifier = modifier,
            svgImageLoader = svgImageLoader
        )
    }
}
