package com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen

import androidx.navigation.NavController
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

/**
 * Navigates to the anime detail screen for a specific anime id.
 *
 * Example:
 * ```kotlin
 * val open = DetailNavigationAction(navController = navController, data = anime)
 * ```
 */
internal class DetailNavigationAction(
    private val navController: NavController,
    private val data: AnimeSearchData
) : () -> Unit {
    override fun invoke() {
        val animeId = data.mal_id
        val destination = "detail_screen/$animeId"
        // launchSingleTop keeps repeated taps from stacking a second copy of this detail route on
        // top of the back stack.
        navController.navigate(destination) { launchSingleTop = true }
    }
}
