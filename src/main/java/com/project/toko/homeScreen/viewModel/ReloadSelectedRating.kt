/*
 * Copies the pending preSelectedRating choice into the active _selectedRating value.
 */
package com.project.toko.homeScreen.viewModel

suspend fun HomeScreenViewModel.reloadSelectedRating()
{
    _selectedRating.value=preSelectedRating.value
}
