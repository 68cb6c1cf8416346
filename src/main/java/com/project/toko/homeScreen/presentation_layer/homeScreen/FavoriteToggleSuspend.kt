/*
 * Flips one anime item's favorite state. It reads the current state once, then removes or adds a
 * FavoriteItem built from the search data and tagged with the FAVORITE route. It suspends, so it
 * must run in a coroutine; FavoriteToggleClick launches it on Dispatchers.IO.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

import kotlinx.coroutines.flow.first

@Suppress("FunctionName")
internal suspend fun FavoriteToggleSuspend(
    daoViewModel: DaoViewModel,
    data: AnimeSearchData
) {
    // first() suspends until the flow gives its first value and keeps only that snapshot, so later
    // changes never rerun the toggle.
    val isFavorite = daoViewModel.containsInFavorite(data.mal_id).first()

    if (isFavorite) {
        // The item handed over for removal is built fresh from the search data with the same
        // fields as the added one, not read back from storage.
        daoViewModel.removeFromFavorite(
            FavoriteItem(
                data.mal_id,
                data.title,
                data.score.toString(),
                data.scored_by.toInt().toString(),
                data.images.jpg.large_image_url,
                data.status,
                data.rating ?: "N/A",
                data.title_japanese,
                data.aired.from,
                AnimeStatus.FAVORITE.route,
                data.type
            )
        )
    } else {
        // scored_by goes through toInt() before toString(), so any fractional part is dropped, and
        // a null rating is stored as "N/A".
        daoViewModel.addToFavorite(
            FavoriteItem(
                data.mal_id,
                data.title,
                data.score.toString(),
                data.scored_by.toInt().toString(),
                data.images.jpg.large_image_url,
                data.status,
                data.rating ?: "N/A",
                data.title_japanese,
                data.aired.from,
                AnimeStatus.FAVORITE.route,
                data.type
            )
        )
    }
}
