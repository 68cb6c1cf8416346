/*
 * Toggles an anime in the DROPPED category from a search result, as a no-argument function object
 * that can serve as a click callback. On each call it launches a coroutine on the IO dispatcher,
 * reads once whether the item's id is already stored under DROPPED, and then builds an AnimeItem
 * from the search data. That item is passed to removeFromDataBase if the id was there, or to
 * addToCategory if it was not.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.lifecycle.viewModelScope

import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds the view model and the search result, so that every invoke() toggles the same item without
 * taking arguments.
 */
class AddToDataBaseRowDroppedAction(
    private val daoViewModel: DaoViewModel,
    private val data: AnimeSearchData
) : () -> Unit {
    override fun invoke() {
        // The work runs on Dispatchers.IO and is tied to the view model's scope, so the lookup and
        // write stay off the main thread and are cancelled with the view model.
        daoViewModel.viewModelScope.launch(Dispatchers.IO) {
            // first() takes one current value and does not keep observing, so the add-or-remove
            // choice rests on the state at the moment of the tap.
            daoViewModel.containsItemIdInCategory(data.mal_id, AnimeStatus.DROPPED.route)
                .first().let { containsItemIdInCategoryResponse ->
                    if (containsItemIdInCategoryResponse) {
                        // The item is built from the same fields in both branches, and category is
                        // always DROPPED. A null rating is stored as "N/A", and scored_by goes
                        // through toInt() before becoming text.
                        val item = AnimeItem(
                            id = data.mal_id,
                            animeName = data.title,
                            score = data.score.toString(),
                            scored_by = data.scored_by.toInt().toString(),
                            animeImage = data.images.jpg.large_image_url,
                            status = data.status,
                            rating = data.rating ?: "N/A",
                            secondName = data.title_japanese,
                            airedFrom = data.aired.from,
                            category = AnimeStatus.DROPPED.route,
                            type = data.type
                        )
                        // The id was already under DROPPED, so this call undoes the earlier add.
                        daoViewModel.removeFromDataBase(item)
                    } else {
                        val item = AnimeItem(
                            id = data.mal_id,
                            animeName = data.title,
                            score = data.score.toString(),
                            scored_by = data.scored_by.toInt().toString(),
                            animeImage = data.images.jpg.large_image_url,
                            status = data.status,
                            rating = data.rating ?: "N/A",
                            secondName = data.title_japanese,
                            airedFrom = data.aired.from,
                            category = AnimeStatus.DROPPED.route,
                            type = data.type
                        )
                        daoViewModel.addToCategory(item)
                    }
                }
        }
    }
}
