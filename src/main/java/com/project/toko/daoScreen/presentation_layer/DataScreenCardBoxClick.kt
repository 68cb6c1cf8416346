/*
 * Navigates to the detail screen route for the stored id when invoked, so it can serve as a click
 * callback.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.navigation.NavController

class DataScreenCardBoxClick(
    private val navController: NavController,
    private val id: Int
) : () -> Unit {
    override fun invoke() {
        navController.navigate("detail_screen/$id", DataScreenCardBoxNavOptions)
    }
}
