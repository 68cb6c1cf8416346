/*
 * Converts arrayOfGenres through makeArrayToLinkWithCommas, stores it in pre_genres, then
 * publishes it to _genres.
 */
package com.project.toko.homeScreen.viewModel

suspend fun HomeScreenViewModel.reloadGenres()
{
    pre_genres=makeArrayToLinkWithCommas(arrayOfGenres.value)
    _genres.value=pre_genres
}
