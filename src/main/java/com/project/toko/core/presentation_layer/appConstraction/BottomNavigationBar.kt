/*
 * Builds the bottom bar with three items. An item is highlighted when its route equals the route
 * of the current back stack destination. Each click navigates to that item's route with options
 * from its own navigateSingleTopTo helper.
 */
package com.project.toko.core.presentation_layer.appConstraction

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.twotone.List
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import coil.ImageLoader
import com.project.toko.core.presentation_layer.navigation.Screen

/**
 * The bar under every screen: home, my lists and random anime, each opened single top.
 */
@Composable
fun BottomNavigationBar(
    navController: NavHostController,
    modifier: Modifier,
    svgImageLoader: ImageLoader,
    viewModelProvider: ViewModelProvider
) {
    // The entry is read as state, so the bar recomposes after every navigation.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // The route is null before the graph has a destination; then no item is selected.
    val currentRoute = backStackEntry?.destination?.route
    // The caller's modifier goes on the bar itself.
    NavigationBar(modifier = modifier, containerColor = MaterialTheme.colorScheme.primaryContainer) {
        // Selection compares route strings exactly.
        NavigationBarItem(
            selected = currentRoute == Screen.Home.route,
            onClick = { navController.navigate(Screen.Home.route, navigateSingleTopToHome(navController)) },
            icon = { Icon(Icons.Filled.Home, contentDescription = null) },
            label = { Text("Home") }
        )
        // Once the graph has a start route, launchSingleTop is set, so tapping while already on
        // the list screen does not stack another copy.
        NavigationBarItem(
            selected = currentRoute == Screen.DaoScreen.route,
            onClick = { navController.navigate(Screen.DaoScreen.route, navigateSingleTopToDaoScreen(navController)) },
            icon = { Icon(Icons.TwoTone.List, contentDescription = null) },
            label = { Text("My List") }
        )
        // Same pattern for the random screen, with its own options helper.
        NavigationBarItem(
            selected = currentRoute == Screen.RandomAnimeScreen.route,
            onClick = { navController.navigate(Screen.RandomAnimeScreen.route, navigateSingleTopToRandomAnime(navController)) },
            icon = { Icon(Icons.Filled.Refresh, contentDescription = null) },
            label = { Text("Random") }
        )
    }
}
