package com.project.toko.homeScreen.viewModel

/**
 * Records the chosen anime id, then marks the dialog as shown.
 */
fun openDialog(viewModel: HomeScreenViewModel, animeId: Int) {
    viewModel._selectedAnimeId.value = animeId
    viewModel.setDialogShown(true)
}
