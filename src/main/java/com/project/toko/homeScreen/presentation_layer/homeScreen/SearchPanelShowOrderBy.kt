/*
 * Stores the chosen order as the view model's pre-selection, sets the state returned by
 * switchIndicator to true, then suspends in addAllParams.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.runtime.MutableState
import com.project.toko.homeScreen.model.linkChangerModel.OrderBy
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel

suspend fun showOrderByAndAddParams(viewModel: HomeScreenViewModel, orderBy: OrderBy, switchIndicator: () -> MutableState<Boolean>)  {
    viewModel.pre_selectedOrderBy.value = orderBy
    switchIndicator().value = true
    viewModel.addAllParams()
}
