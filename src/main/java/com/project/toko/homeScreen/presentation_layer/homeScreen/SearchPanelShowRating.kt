/*
 * Stores the chosen rating in preSelectedRating, sets the state returned by switchIndicator to
 * true, then suspends until the view model's addAllParams returns.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.runtime.MutableState
import com.project.toko.homeScreen.model.linkChangerModel.Rating
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel

suspend fun showRatingAndAddParams(
    viewModel: HomeScreenViewModel,
    rating: Rating,
    switchIndicator: () -> MutableState<Boolean>
)  {
    viewModel.preSelectedRating.value = rating
    switchIndicator().value = true
    viewModel.addAllParams()
}
