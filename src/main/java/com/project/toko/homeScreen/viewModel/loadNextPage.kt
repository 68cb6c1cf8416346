/*
 * Fetches the next page of search results using the current query and the pre-selected filters,
 * then appends it to the existing list. It does nothing unless hasNextPage is true. A response
 * with a body updates hasNextPage, the list and the current page. Errors are logged, and the
 * next-page loading flag is cleared on every path.
 */
package com.project.toko.homeScreen.viewModel

import android.util.Log

suspend fun loadNextPage(viewModel: HomeScreenViewModel) {
    try {
        val searchText = viewModel.searchText.value
        // An empty search text becomes null, so no query string is passed.
        val q = searchText.ifEmpty { null }


        if (viewModel.hasNextPage.value) {
            // For example, if the current page is 2, page 3 is requested, and 3 is stored as the
            // current page only once a body arrives.
            val nextPage = viewModel.currentPage.value + 1
            val response = viewModel.malApiRepository.getAnimeSearchByName(
                q = q,
                sfw = !viewModel._isNSFWActive.value,
                page = nextPage, // Incremental page increase
                genres = viewModel.makeArrayToLinkWithCommas(viewModel.arrayOfGenres.value),
                type = viewModel.pre_selectedType.value?.typeName,
                min_score = viewModel.pre_min_score.value?.score,
                max_score = viewModel.pre_max_score.value?.score,
                rating = viewModel.preSelectedRating.value?.ratingName,
                order_by = viewModel.pre_selectedOrderBy.value?.orderBy
            )

            // Update hasNextPage for the new response
            response.body()?.let { viewModel.hasNextPage.value = it.pagination.has_next_page }

            // If the page has data, append it to the existing anime list
            response.body()?.let { newResponse ->

                viewModel._animeSearch.value = viewModel._animeSearch.value.copy(
                    data = viewModel._animeSearch.value.data + newResponse.data
                )
                viewModel._currentPage.value = nextPage
                viewModel._isNextPageLoading.value = newResponse.pagination.has_next_page

            }
        }
    } catch (e: Exception) {
        Log.e("HomeScreenViewModel", "Failed to load next page: ${e.message}")
    } finally {
        viewModel._isNextPageLoading.value = false
    }

}
