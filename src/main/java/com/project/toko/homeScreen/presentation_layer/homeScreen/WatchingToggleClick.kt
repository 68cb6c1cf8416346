package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.lifecycle.viewModelScope

import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles click event to toggle the watching status of an anime item in the database.
 * @param daoViewModel ViewModel for managing watch actions.
 * @param data AnimeSearchData of the current item.
 */
internal class WatchingToggleClick(
    private val daoViewModel: DaoViewModel,
    private val data: AnimeSearchData,
) : () -> Unit {
    /**
     * Returned as a plain () -> Unit, so it can be passed straight to a click handler.
     */
    override fun invoke() {
        // Runs on Dispatchers.IO in the view model scope, so the toggle finishes even if the
        // calling composable is disposed.
        daoViewModel.viewModelScope.launch(Dispatchers.IO) {
            WatchingToggleSuspend(daoViewModel, data)
        }
    }
}
