/*
 * Copies the pending type selection into the active selected type state.
 */
package com.project.toko.homeScreen.viewModel

internal suspend fun addAllTypeUpdate(viewModel: HomeScreenViewModel){
    viewModel._selectedType.value = viewModel.pre_selectedType.value
}
