/*
 * Reruns performSearch with whatever searchText currently holds, repeating the last query.
 */
package com.project.toko.homeScreen.viewModel

suspend fun HomeScreenViewModel.reloadSearch()
{
    performSearch(searchText.value)
}
