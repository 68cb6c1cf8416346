/*
 * Toggles an anime in the PLANNED category, with the same check-then-add-or-remove steps as the
 * DROPPED action. It reads membership once, builds an AnimeItem with category PLANNED from the
 * search data, and removes the item if it was present or adds it if it was not.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

import kotlinx.coroutines.flow.first

/**
 * Unlike AddToDataBaseRowDroppedAction, this suspend function launches no coroutine and picks no
 * dispatcher, so the caller's coroutine context decides the thread for the lookup and the write.
 */
suspend fun addToDataBaseRowPlannedToggle(daoViewModel: DaoViewModel, data: AnimeSearchData) {
    // first() takes a single snapshot of membership, so two calls that overlap can both see the
    // same state before either write lands.
    daoViewModel.containsItemIdInCategory(data.mal_id, AnimeStatus.PLANNED.route).first()
        .let { containsItemIdInCategoryResponse ->
            if (containsItemIdInCategoryResponse) {
                // Both branches build the same item, and a null rating becomes "N/A". If the id is
                // already planned, the item goes to removeFromDataBase.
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
                    category = AnimeStatus.PLANNED.route,
                    type = data.type
                )
                daoViewModel.removeFromDataBase(item)
            } else {
                // If the id is not yet planned, an identical item is passed to addToCategory, so
                // calling the function twice in a row returns the category to its starting state.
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
                    category = AnimeStatus.PLANNED.route,
                    type = data.type
                )
                daoViewModel.addToCategory(item)
            }
        }
}
