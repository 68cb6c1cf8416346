package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.lifecycle.viewModelScope

import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles click event to toggle the favorite status of an anime item in the database.
 * @param daoViewModel ViewModel for managing favorite actions.
 * @param data AnimeSearchData of the current item.
 */
internal class FavoriteToggleClick(
    private val daoViewModel: DaoViewModel,
    private val data: AnimeSearchData,
) : () -> Unit {
    /**
     * Returned as a plain () -> Unit, so it can be passed straight to a click handler.
     */
    override fun invoke() {
        // Runs on Dispatchers.IO in the view model scope, so the database work stays off the main
        // thread and outlives the composable.
        daoViewModel.viewModelScope.launch(Dispatchers.IO) {
            FavoriteToggleSuspend(daoViewModel, data)
        }
    }
}
