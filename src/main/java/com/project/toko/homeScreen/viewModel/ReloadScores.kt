/*
 * Copies the pending minimum and maximum scores into the active score values.
 */
package com.project.toko.homeScreen.viewModel

suspend fun HomeScreenViewModel.reloadScores()
{
    _min_score.value=_pre_min_score.value
    _max_score.value=_pre_max_score.value
}
