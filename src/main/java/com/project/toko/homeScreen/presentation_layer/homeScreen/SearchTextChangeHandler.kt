/*
 * Adapts the view model's search-text update into a String callback, forwarding each text
 * unchanged.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import com.project.toko.homeScreen.viewModel.HomeScreenViewModel

class SearchTextChangeHandler(
    private val viewModel: HomeScreenViewModel
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.onSearchTextChange(text)
    }
}
