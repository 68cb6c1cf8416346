package com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

/**
 * Navigates to the anime detail screen for the currently shown anime.
 *
 * Example:
 * ```kotlin
 * val openCurrent = OpenShownAnimeDetail(navController = navController, dataState = animeState)
 * ```
 */
internal class OpenShownAnimeDetail(
    private val navController: NavController,
    private val dataState: State<AnimeSearchData?>
) : () -> Unit {
    override fun invoke() {
        // The state is read when invoked, so this opens whichever anime is shown at tap time.
        val current = dataState.value
        // If no anime is loaded, this still navigates, using id 0.
        val animeId = current?.mal_id ?: 0
        val destination = "detail_screen/$animeId"
        navController.navigate(destination) { launchSingleTop = true }
    }
}
