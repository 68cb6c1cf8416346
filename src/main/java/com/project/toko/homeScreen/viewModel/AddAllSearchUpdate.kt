/*
 * Runs performSearch at once with the current search text, without going through searchDebouncer.
 */
package com.project.toko.homeScreen.viewModel

internal suspend fun addAllSearchUpdate(viewModel: HomeScreenViewModel){
    viewModel.performSearch(viewModel.searchText.value)
}
