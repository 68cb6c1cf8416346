/*
 * Flips whether one anime item sits in the WATCHING category. It reads the current membership
 * once, then calls removeFromDataBase or addToCategory with an AnimeItem tagged with the WATCHING
 * route. Unlike the favorite toggle, it uses the category-scoped check and AnimeItem, and
 * WatchingToggleClick launches it on Dispatchers.IO.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

import kotlinx.coroutines.flow.first

@Suppress("FunctionName")
internal suspend fun WatchingToggleSuspend(daoViewModel: DaoViewModel, data: AnimeSearchData) {
    // Only the first emitted value is used, as a one-time snapshot of membership.
    val isWatching =
        daoViewModel.containsItemIdInCategory(data.mal_id, AnimeStatus.WATCHING.route)
            .first()
    if (isWatching) {
        // Removal receives a freshly built item carrying the WATCHING route, not an object read
        // back from storage.
        daoViewModel.removeFromDataBase(
            AnimeItem(
                data.mal_id,
                data.title,
                data.score.toString(),
                data.scored_by.toInt().toString(),
                data.images.jpg.large_image_url,
                data.status,
                data.rating ?: "N/A",
                data.title_japanese,
                data.aired.from,
                AnimeStatus.WATCHING.route,
                data.type
            )
        )
    } else {
        // The field mapping matches the removal branch: scored_by loses any fractional part
        // through toInt(), and a null rating becomes "N/A".
        daoViewModel.addToCategory(
            AnimeItem(
                data.mal_id,
                data.title,
                data.score.toString(),
                data.scored_by.toInt().toString(),
                data.images.jpg.large_image_url,
                data.status,
                data.rating ?: "N/A",
                data.title_japanese,
                data.aired.from,
                AnimeStatus.WATCHING.route,
                data.type
            )
        )
    }
}
