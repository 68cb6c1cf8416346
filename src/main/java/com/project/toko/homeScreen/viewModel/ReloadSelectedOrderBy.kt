/*
 * Copies the pending pre_selectedOrderBy choice into the active _selectedOrderBy value.
 */
package com.project.toko.homeScreen.viewModel

suspend fun HomeScreenViewModel.reloadSelectedOrderBy()
{
    _selectedOrderBy.value=pre_selectedOrderBy.value
}
