/*
 * Copies the pending pre_selectedType choice into the active _selectedType value.
 */
package com.project.toko.homeScreen.viewModel

suspend fun HomeScreenViewModel.reloadSelectedType()
{
    _selectedType.value = pre_selectedType.value
}
