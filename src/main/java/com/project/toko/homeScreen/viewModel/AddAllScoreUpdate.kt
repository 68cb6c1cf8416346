package com.project.toko.homeScreen.viewModel

// Copies the pending min/max scores into the active ones
internal suspend fun addAllScoreUpdate(viewModel: HomeScreenViewModel){
    // Each bound is copied as is, with no range or ordering check here.
    viewModel._min_score.value = viewModel._pre_min_score.value
    viewModel._max_score.value = viewModel._pre_max_score.value
}
