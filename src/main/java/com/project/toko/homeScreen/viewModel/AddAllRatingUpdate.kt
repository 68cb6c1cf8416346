/*
 * Copies the pending rating selection into the active selected rating state.
 */
package com.project.toko.homeScreen.viewModel

internal suspend fun addAllRatingUpdate(viewModel: HomeScreenViewModel){
    viewModel._selectedRating.value = viewModel.preSelectedRating.value
}
