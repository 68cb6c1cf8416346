/*
 * Registers one destination per Screen route on the given controller. It forwards the shared
 * provider, modifier, theme getter, drawer state and image loader to whichever screen needs them.
 * Routes with an id declare it as an Int, so the screen gets a parsed number rather than the path
 * text.
 */
package com.project.toko.core.presentation_layer.navigation

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import coil.ImageLoader
import com.project.toko.daoScreen.presentation_layer.DaoScreen
import com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen.ShowRandomAnime
import com.project.toko.characterDetailedScreen.presentation_layer.characterFull.DisplayCharacterFromId
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.ActivateDetailScreen
import com.project.toko.detailScreen.presentation_layer.detailScreen.sideContent.staffList.ShowWholeStaff
import com.project.toko.detailScreen.viewModel.DetailScreenViewModel
import com.project.toko.homeScreen.presentation_layer.homeScreen.MainScreen
import com.project.toko.personDetailedScreen.presentation_layer.staffMemberFull.DisplayPersonFullScreen

/**
 * The app's nav graph, starting on the home screen. A route without a screen of its own, such as a
 * producer's, shows NoId.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SetupNavGraph(
    navController: NavHostController,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    isInDarkTheme: () -> Boolean,
    drawerState: DrawerState,
    svgImageLoader: ImageLoader,
) {
    // Shared by the three id routes: 'detail_screen/21' puts 21 into the entry's bundle, and
    // getInt reads it back.
    val idArgument = listOf(navArgument("id") { type = NavType.IntType })
    NavHost(navController = navController, startDestination = Screen.Home.route) {
        composable(Screen.Home.route) {
            MainScreen(navController, viewModelProvider, modifier, isInDarkTheme, drawerState, svgImageLoader)
        }
        // arguments!! throws if the entry has no bundle; with idArgument declared, the bundle
        // carries the id.
        composable(Screen.Detail.route, arguments = idArgument) { entry ->
            ActivateDetailScreen(
                viewModelProvider, navController, entry.arguments!!.getInt("id"), modifier, isInDarkTheme, svgImageLoader
            )
        }
        // This route has no id; the staff list comes from the provider's shared
        // DetailScreenViewModel.
        composable(Screen.DetailOnWholeStaff.route) {
            ShowWholeStaff(navController, viewModelProvider[DetailScreenViewModel::class.java], modifier, isInDarkTheme)
        }
        composable(Screen.DetailOnStaff.route, arguments = idArgument) { entry ->
            DisplayPersonFullScreen(
                entry.arguments!!.getInt("id"), navController, viewModelProvider, modifier, isInDarkTheme, svgImageLoader
            )
        }
        composable(Screen.DetailOnCharacter.route, arguments = idArgument) { entry ->
            DisplayCharacterFromId(
                entry.arguments!!.getInt("id"), navController, viewModelProvider, modifier, isInDarkTheme, svgImageLoader
            )
        }
        // Gets drawerState so the lists screen can open the settings drawer.
        composable(Screen.DaoScreen.route) {
            DaoScreen(navController, viewModelProvider, modifier, isInDarkTheme, drawerState, svgImageLoader)
        }
        // Needs no theme getter, drawer or image loader.
        composable(Screen.RandomAnimeScreen.route) {
            ShowRandomAnime(navController, viewModelProvider, modifier)
        }
        // {id} and {name} are not declared, so they stay strings, and NoIdDestination never reads
        // them.
        composable(Screen.DetailOnProducer.route) { entry -> NoIdDestination(entry) }
        composable(Screen.Nothing.route) { entry -> NoIdDestination(entry) }
    }
}
