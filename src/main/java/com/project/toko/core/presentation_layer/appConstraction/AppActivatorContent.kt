/*
 * Composable that hands the navigation controller, modifier, SVG-capable image loader and
 * view-model provider unchanged to BottomNavigationBar, adding no state or layout of its own.
 */
package com.project.toko.core.presentation_layer.appConstraction

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController

import coil.ImageLoader

@Composable
fun AppActivatorContent(
    navController: NavHostController,
    modifier: Modifier,
    svgImageLoader: ImageLoader,
    viewModelProvider: ViewModelProvider
){
    BottomNavigationBar(
        navController = navController,
        modifier = modifier,
        svgImageLoader = svgImageLoader,
        viewModelProvider = viewModelProvider,
    )
}
