/*
 * Converts the genres array with makeArrayToLinkWithCommas, stores it in pre_genres, then
 * publishes it.
 */
package com.project.toko.homeScreen.viewModel

internal suspend fun addAllGenresUpdate(viewModel: HomeScreenViewModel){
    viewModel.pre_genres = viewModel.makeArrayToLinkWithCommas(viewModel.arrayOfGenres.value)
    viewModel._genres.value = viewModel.pre_genres
}
