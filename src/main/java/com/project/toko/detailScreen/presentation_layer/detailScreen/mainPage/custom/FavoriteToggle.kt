/*
 * Flips whether the shown title is a favorite. It asks the model whether the id is already a
 * favorite, builds a favorite item from the current detail data, and then removes or adds that
 * item.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.runtime.State

import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.model.detailModel.DetailData

import kotlinx.coroutines.flow.first

suspend fun toggleFavorite(
    model: DaoViewModel, detailScreenState: State<DetailData?>
) {
    // first() suspends until the flow emits once, so only the current answer is used. With no data
    // loaded, the lookup uses id 0.
    val isFavorite =
        model.containsInFavorite(detailScreenState.value?.mal_id ?: 0).first()
    // The state is read again after the lookup, as it may have changed meanwhile
    val data = detailScreenState.value
    val item = FavoriteItem(
        data?.mal_id ?: 0,
        data?.title ?: "",
        data?.score.formatScore(),
        (data?.scored_by ?: 0f).formatScoredBy(),
        data?.images?.jpg?.large_image_url ?: "",
        data?.status ?: "",
        data?.rating ?: "",
        data?.title_japanese ?: "",
        data?.aired?.from ?: "N/A",
        AnimeStatus.FAVORITE.route,
        data?.type ?: "N/A",
    )
    // The item built above is passed to both branches, so removal and addition use the same data.
    if (isFavorite) {
        model.removeFromFavorite(item)
    } else {
        model.addToFavorite(item)
    }
}
