/*
 * Navigates to "detail_screen/" plus mal_id, so mal_id 21 gives "detail_screen/21";
 * launchSingleTop keeps an already-top destination from being pushed again.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.navigation.NavController
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

internal class ShowTopAnimeDetailClick(private val navController : NavController,
                                       private val data : AnimeSearchData) : () -> Unit{
    override fun invoke() {
        navController.navigate("detail_screen/${data.mal_id}") {
            launchSingleTop = true
        }
    }
}
