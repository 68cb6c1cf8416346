/*
 * Flips an anime between present and absent in the COMPLETED category, mirroring
 * AddFavoritesWatchingClick. Because it is a suspend function, the caller chooses the coroutine
 * and dispatcher.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus

import kotlinx.coroutines.flow.first

suspend fun toggleCompletedStatus(
    daoViewModel: DaoViewModel,
    malId: Int,
    title: String,
    score: String,
    scoredBy: String,
    animeImage: String,
    status: String,
    rating: String,
    secondName: String?,
    airedFrom: String?,
    type: String
) {
    // One snapshot via first() decides the branch, and later emissions are ignored.
    val isCurrentlyCompleted = daoViewModel.containsItemIdInCategory(
        malId,
        AnimeStatus.COMPLETED.route
    ).first()

    // Nulls in secondName and airedFrom become "N/A", and the category is fixed to COMPLETED in
    // both branches.
    val animeItem = AnimeItem(
        id = malId,
        animeName = title,
        score = score,
        scored_by = scoredBy,
        animeImage = animeImage,
        status = status,
        rating = rating,
        secondName = secondName ?: "N/A",
        airedFrom = airedFrom ?: "N/A",
        category = AnimeStatus.COMPLETED.route,
        type = type
    )

    if (isCurrentlyCompleted) {
        daoViewModel.removeFromDataBase(animeItem)
    } else {
        daoViewModel.addToCategory(animeItem)
    }
}
