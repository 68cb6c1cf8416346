/*
 * Clears the selected anime id, then marks the dialog as hidden.
 */
package com.project.toko.homeScreen.viewModel

fun dismissDialog(viewModel: HomeScreenViewModel) {
    viewModel._selectedAnimeId.value = null
    viewModel.setDialogShown(false)
}
