/*
 * Stores the chosen type in pre_selectedType, sets the state returned by switchIndicator to true,
 * then suspends on the view model's addAllParams.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.runtime.MutableState
import com.project.toko.homeScreen.model.linkChangerModel.Types
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel

suspend fun showTypesAndAddParams(
    viewModel: HomeScreenViewModel,
    type: Types,
    switchIndicator: () -> MutableState<Boolean>
) {
    viewModel.pre_selectedType.value = type
    switchIndicator().value = true
    viewModel.addAllParams()
}
