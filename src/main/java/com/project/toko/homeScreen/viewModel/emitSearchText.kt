/*
 * Stores the search text, sends it through the debouncer, then raises the switch indicator.
 */
package com.project.toko.homeScreen.viewModel

suspend fun emitSearchText(viewModel: HomeScreenViewModel, text: String) {
    viewModel._searchText.value = text
    viewModel.searchDebouncer.emit(text)
    viewModel._switchIndicator.value = true
}
