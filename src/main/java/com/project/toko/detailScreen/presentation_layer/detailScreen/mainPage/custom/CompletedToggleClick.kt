/*
 * Toggles the current anime in and out of the completed category when called. Being a () -> Unit,
 * an instance can be passed wherever a click callback is expected; each call reads the detail
 * state, checks membership once, then either removes or adds an AnimeItem built from that state.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.model.detailModel.DetailData
import com.project.toko.detailScreen.viewModel.DetailScreenViewModel

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CompletedToggleClick(
    private val detailScreenViewModel:DetailScreenViewModel,
    private val daoViewModel:DaoViewModel,
    private val detailScreenState:State<DetailData?>
):()->Unit{
    override fun invoke() {
        // Runs in the detail view model's scope, so the work is cancelled if that view model is
        // cleared before it ends.
        detailScreenViewModel.viewModelScope.launch {
            // first() takes a single current answer instead of observing, so the branch below acts
            // on the state at click time.
            val isItemCompleted = daoViewModel.containsItemIdInCategory(
                detailScreenState.value?.mal_id ?: 0,
                AnimeStatus.COMPLETED.route).first()

            val item = AnimeItem(
                id = detailScreenState.value?.mal_id ?: 0,
                animeName = detailScreenState.value?.title ?: "",
                score = formatScore(detailScreenState.value?.score),
                scored_by = formatScoredBy(detailScreenState.value?.scored_by ?: 0f),
                animeImage = detailScreenState.value?.images?.jpg?.large_image_url ?: "",
                status = detailScreenState.value?.status ?: "",
                rating = detailScreenState.value?.rating ?: "",
                secondName = detailScreenState.value?.title_japanese ?: "",
                airedFrom = detailScreenState.value?.aired?.from ?: "N/A",
                category = AnimeStatus.COMPLETED.route,
                type = detailScreenState.value?.type ?: "N/A"
            )

            if (isItemCompleted) {

                daoViewModel.removeFromDataBase(item)
            } else {
                daoViewModel.addToCategory(item)
            }
        }
    }
}
