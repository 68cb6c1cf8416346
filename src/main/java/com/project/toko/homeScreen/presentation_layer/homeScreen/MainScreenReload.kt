/*
 * Reloads along the same split as the initial load: the section-and-cache reload while the flag is
 * false, otherwise the parameter reload with the search text.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel
import com.project.toko.homeScreen.viewModel.reloadAllSectionAndCache

suspend fun mainScreenReload(
    switchIndicator: MutableState<Boolean>,
    viewModel: HomeScreenViewModel,
    context: Context,
    searchText: State<String>
) {
    // searchText is read only when this runs, so the reload gets whatever text is current at that
    // moment.
    if (!switchIndicator.value)
        viewModel.reloadAllSectionAndCache(context)
    else
        viewModel.reloadAllParamsAndClearCache(searchText.value)
}
