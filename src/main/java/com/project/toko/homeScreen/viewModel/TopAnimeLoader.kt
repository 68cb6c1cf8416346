/*
 * Fills one section's stream with top anime for a filter, calling the repository only on a cache
 * miss and raising the section flag meanwhile.
 */
package com.project.toko.homeScreen.viewModel

import androidx.compose.runtime.MutableState

import com.project.toko.homeScreen.model.newAnimeSearchModel.NewAnimeSearchModel

import kotlinx.coroutines.flow.MutableStateFlow

// Serves the cached result for this filter if present, otherwise fetches and caches it
internal suspend fun loadTopAnime(
    viewModel: HomeScreenViewModel,
    filter : String,
    data_stream : MutableStateFlow<NewAnimeSearchModel>,
    currentSection : MutableState<Boolean>,
    limit : Int,
    sfw : Boolean
){
    val cache_top_rating_data = viewModel.cachedTopTrendingAnime.get(filter)
    if (cache_top_rating_data != null){
        data_stream.value = cache_top_rating_data
    }else{
        // The flag is set only on a miss and is cleared once the response arrives.
        currentSection.value = true


        //  regular querying
        val response =viewModel.malApiRepository.getTenTopAnime(
            filter,
            limit,
            sfw
        )
        // A null body falls back to the empty model, which is cached too, so later calls with this
        // filter skip the fetch.
        val data = response.body() ?: viewModel.emptyNewAnimeSearchModel
        currentSection.value = false
        viewModel.cachedTopTrendingAnime.put(filter , data)

        data_stream.value = data
    }

}
