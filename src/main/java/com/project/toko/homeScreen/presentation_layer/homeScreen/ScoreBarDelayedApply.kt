/*
 * Applies a chosen score range after a one-second pause, then sets the shared flag to true and
 * adds all parameters.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.runtime.MutableState
import com.project.toko.homeScreen.model.linkChangerModel.MinMaxScore
import com.project.toko.homeScreen.model.linkChangerModel.Score
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel
import kotlinx.coroutines.delay

suspend fun scoreBarDelayedApply(
    viewModel: HomeScreenViewModel,
    minMaxScore: MinMaxScore,
    switchIndicator: () -> MutableState<Boolean>
) {
    // Wait a second before applying the chosen score range
    delay(1000)
    // Both bounds are written before the flag flips and addAllParams runs, so that call comes
    // after the new range is in place.
    viewModel.pre_min_score.value = Score(minMaxScore.minScore)
    viewModel.pre_max_score.value = Score(minMaxScore.maxScore)
    switchIndicator().value = true
    viewModel.addAllParams()
}
