/*
 * Flips whether the shown title is in the planned category. It checks the model for the id under
 * the planned route, builds an item tagged with that route, and then removes or adds it.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.runtime.State

import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.model.detailModel.DetailData

import kotlinx.coroutines.flow.first

suspend fun togglePlanned(
    model: DaoViewModel, detailScreenState: State<DetailData?>
) {
    // The state is read once, so the lookup and the item below are for the same title.
    val data = detailScreenState.value
    // With no data loaded the id falls back to 0, and the text fields fall back to empty strings
    // or N/A. first() takes only the flow's current answer.
    val isPlanned =
        model.containsItemIdInCategory(data?.mal_id ?: 0, AnimeStatus.PLANNED.route)
            .first()
    val item = AnimeItem(
        data?.mal_id ?: 0,
        data?.title ?: "",
        data?.score.formatScore(),
        (data?.scored_by ?: 0f).formatScoredBy(),
        data?.images?.jpg?.large_image_url ?: "",
        data?.status ?: "",
        data?.rating ?: "",
        data?.title_japanese ?: "",
        data?.aired?.from ?: "N/A",
        AnimeStatus.PLANNED.route,
        data?.type ?: "N/A",
    )
    if (isPlanned) {
        // Removal passes the whole item, which carries the planned route.
        model.removeFromDataBase(item)
    } else {
        model.addToCategory(item)
    }
}
