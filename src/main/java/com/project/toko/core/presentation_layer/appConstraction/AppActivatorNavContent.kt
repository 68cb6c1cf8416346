/*
 * Composable that passes the navigation controller, view-model provider, modifier, theme query,
 * drawer state and image loader straight to SetupNavGraph, so the graph is built with these shared
 * objects.
 */
package com.project.toko.core.presentation_layer.appConstraction

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import coil.ImageLoader

import com.project.toko.core.presentation_layer.navigation.SetupNavGraph

@Composable
fun AppActivatorNavContent(
    padding: PaddingValues,
    navController: NavHostController,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    isInDarkTheme: () -> Boolean,
    drawerState: DrawerState,
    svgImageLoader: ImageLoader
){
    // The theme is passed as a function, not a Boolean, so the graph can read the current value
    // each time it calls it.
    SetupNavGraph(
        navController = navController,
        viewModelProvider = viewModelProvider,
        modifier =modifier ,
        isInDarkTheme = isInDarkTheme,
        drawerState = drawerState,
        svgImageLoader = svgImageLoader,
    )
}
