package com.project.toko.homeScreen.presentation_layer.homeScreen

/**
 * Opens a detail screen; the caller's lambda does the navigation.
 */
fun navigateToDetailScreen(navigate: () -> Unit) {
    navigate()
}
