/*
 * When invoked, navigates to the detail_screen route for the stored id; for example, id 42 opens
 * "detail_screen/42".
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.navigation.NavController

class NavigateToDetailAction(
    private val navController: NavController,
    private val id: Int
): () -> Unit {
    override fun invoke() {
        navController.navigate(
            route = "detail_screen/${id}"
        ) {
            // Reuses the destination if it is already on top.
            launchSingleTop = true
        }
    }

}
