/*
 * Returns NavOptionsBuilder options that set launchSingleTop, avoiding duplicate top entries, only
 * when the graph's start destination has a route.
 */
package com.project.toko.core.presentation_layer.appConstraction

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

fun navigateSingleTopToHome(navController: NavController):NavOptionsBuilder.() -> Unit = {
    if ( navController.graph.startDestinationRoute != null){
        this.launchSingleTop = true
    }
}
