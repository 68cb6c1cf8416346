/*
 * Navigates to the detail screen route built from the AnimeItem id; launchSingleTop avoids
 * stacking a duplicate when that destination is already on top.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.navigation.NavController
import com.project.toko.daoScreen.dao.AnimeItem

internal class ShowSectionDetailClick(private val navController : NavController,
                                      private val data : AnimeItem) : () -> Unit{
    override fun invoke() {
        navController.navigate("detail_screen/${data.id}") {
            launchSingleTop = true
        }
    }
}
