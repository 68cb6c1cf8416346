/*
 * Sets the clicked flag, passes the entry's mal_id to the view model, waits three seconds, then
 * clears the flag.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.runtime.MutableState
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel
import kotlinx.coroutines.delay

internal suspend fun showTopAnimeCardFlash(homeScreenViewModel : HomeScreenViewModel,
                                           data : AnimeSearchData,
                                           isCardClicked : MutableState<Boolean>){
    isCardClicked.value = true
    // This runs after the flag is set, so the flag is already true while the view model handles
    // the id.
    homeScreenViewModel.onDialogLongClick(data.mal_id)
    delay(3000)
    isCardClicked.value = false
}
