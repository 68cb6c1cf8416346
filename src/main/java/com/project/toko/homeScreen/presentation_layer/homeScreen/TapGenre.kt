/*
 * Toggles a genre's selection, reports its id to the view model, sets the shared flag to true and
 * adds all parameters.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.runtime.MutableState
import com.project.toko.homeScreen.model.linkChangerModel.Genre
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel

suspend fun tapGenre(
    genre: Genre,
    viewModel: HomeScreenViewModel,
    switchIndicator: () -> MutableState<Boolean>
) {
    // A second tap on the same genre flips isSelected back to false.
    genre.isSelected.value = !genre.isSelected.value
    viewModel.tappingOnGenre(genre.id)
    switchIndicator().value = true
    viewModel.addAllParams()
}
