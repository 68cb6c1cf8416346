/*
 * Toggles the current detail item in or out of the WATCHING category when invoked, and the invoke
 * itself is not composable. It launches a coroutine in the detail screen view model's scope and
 * reads one membership answer from the DAO view model's flow. It then calls either
 * removeFromDataBase or addToCategory with an AnimeItem built from the current detail data.
 * Because the work runs in the view model scope, it is not tied to the composition that triggered
 * it.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.model.detailModel.DetailData
import com.project.toko.detailScreen.viewModel.DetailScreenViewModel

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * Add/remove this item in [AnimeStatus.WATCHING] category.
 * @param detailScreenViewModel ViewModel responsible for detail screen
 * or details of an item.
 * @param daoViewModel @see [DaoViewModel]
 * @param detailScreenState @see [DetailData]
 */
internal class WatchingToggleClick (
    private val detailScreenViewModel: DetailScreenViewModel,
    private val daoViewModel: DaoViewModel,
    private val detailScreenState: State<DetailData?>
) {
    operator fun invoke() {
        // Launching here lets the suspending flow read and DAO calls below run from an ordinary
        // non-suspending invoke.
        detailScreenViewModel.viewModelScope.launch {
            // first() takes a single value and stops collecting, so the toggle acts on the
            // membership at the moment of the call. A null detail checks id 0.
            val isWatching = daoViewModel.containsItemIdInCategory(
                detailScreenState.value?.mal_id ?: 0, AnimeStatus.WATCHING.route
            ).first()

            // Both branches build an AnimeItem with the same fields and fallbacks, and always set
            // category to WATCHING. The fallbacks are 0 for id, 0.0F for scored_by, empty strings
            // for text, and "N/A" for airedFrom and type. Score is the only field passed on while
            // possibly null, so any change to the item's shape must be made in both branches.
            if (isWatching) {
                /**
                 * REMOVE
                 */

                daoViewModel.removeFromDataBase(
                    AnimeItem(
                        id = detailScreenState.value?.mal_id ?: 0,
                        animeName = detailScreenState.value?.title ?: "",
                        score = formatScore(
                            detailScreenState.value?.score
                        ),
                        scored_by = formatScoredBy(
                            detailScreenState.value?.scored_by ?: 0.0F
                        ),
                        animeImage = detailScreenState.value?.images?.jpg?.large_image_url ?: "",
                        status = detailScreenState.value?.status ?: "",
                        rating = detailScreenState.value?.rating ?: "",
                        secondName = detailScreenState.value?.title_japanese ?: "",
                        airedFrom = detailScreenState.value?.aired?.from ?: "N/A",
                        category = AnimeStatus.WATCHING.route,
                        type = detailScreenState.value?.type ?: "N/A"
                    )
                )
            } else {

                /**
                 * ADD
                 */
                daoViewModel.addToCategory(
                    AnimeItem(
                        id = detailScreenState.value?.mal_id ?: 0,
                        animeName = detailScreenState.value?.title ?: "",
                        score = formatScore(
                            detailScreenState.value?.score
                        ),
                        scored_by = formatScoredBy(
                            detailScreenState.value?.scored_by ?: 0.0F
                        ),
                        animeImage = detailScreenState.value?.images?.jpg?.large_image_url ?: "",
                        status = detailScreenState.value?.status ?: "",
                        rating = detailScreenState.value?.rating ?: "",
                        secondName = detailScreenState.value?.title_japanese  ?: "",
                        airedFrom = detailScreenState.value?.aired?.from ?: "N/A",
                        category = AnimeStatus.WATCHING.route,
                        type = detailScreenState.value?.type ?: "N/A"
                    )
                )
            }
        }
    }
}
