package com.project.toko.randomAnimeScreen.viewModel

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.project.toko.core.repository.MalApiService
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

/**
 * Holds the random anime shown on the card; null until one has loaded.
 */
class RandomAnimeViewModel(private val malApiRepository: MalApiService) : ViewModel() {

    private val _animeDetails: MutableState<AnimeSearchData?> = mutableStateOf(null)
    val animeDetails: State<AnimeSearchData?> = _animeDetails

    /**
     * Fetches a random anime; errors are logged and the shown one is kept.
     */
    suspend fun onTapRandomAnime() {
        try {
            val response = malApiRepository.getRandomAnime()
            response.body()?.let { _animeDetails.value = it.data }
        } catch (e: Exception) {
            Log.e("RandomAnimeViewModel", "Failed to load a random anime: ${e.message}")
        }
    }
}
