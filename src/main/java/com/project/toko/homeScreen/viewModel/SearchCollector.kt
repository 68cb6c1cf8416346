/*
 * Passes the given text straight to the view model's performSearch, adding nothing else.
 */
package com.project.toko.homeScreen.viewModel

internal suspend fun searchCollector(
    viewModel: HomeScreenViewModel,
    text: String
){
    viewModel.performSearch(text)
}
