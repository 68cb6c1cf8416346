/*
 * Searches only after searchDebouncer has stayed unchanged for one second, and collectLatest
 * cancels any search still running when newer text arrives.
 */
package com.project.toko.homeScreen.viewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

internal suspend fun CoroutineScope.searchDebounceCollector(
    viewModel: HomeScreenViewModel
){
    viewModel.searchDebouncer
        .debounce(1000L)
        .collectLatest { text ->
            searchCollector(
                viewModel = viewModel,
                text = text
            )
        }
}
