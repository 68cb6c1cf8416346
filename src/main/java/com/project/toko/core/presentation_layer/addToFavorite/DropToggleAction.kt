/*
 * Adds or removes one anime in the dropped category of the local store, depending on whether it is
 * already there. Each call launches a coroutine on the IO dispatcher in the view model's scope,
 * reads the current membership once, then builds a record from the constructor values and passes
 * it to the view model's remove or add method. invoke returns before any database work finishes
 * and reports no result, so screens see the change only through the flows they observe.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.lifecycle.viewModelScope
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class DropToggleAction(
    private val daoViewModel: DaoViewModel,
    private val malId: Int,
    private val title: String,
    private val score: String,
    private val scoredBy: String,
    private val animeImage: String,
    private val status: String,
    private val rating: String,
    private val secondName: String?,
    private val airedFrom: String?,
    private val type: String,
) {
    operator fun invoke() {
        daoViewModel.viewModelScope.launch(Dispatchers.IO) {
            // first() takes the flow's current value and then stops collecting, so this is a
            // one-time read of membership, not a subscription.
            val contains = daoViewModel.containsItemIdInCategory(
                id = malId,
                category = AnimeStatus.DROPPED.route
            ).first()

            if (contains) {
                // Both branches build the same record: null secondName or airedFrom are stored as
                // "N/A", and category is always the dropped route.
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
                    category = AnimeStatus.DROPPED.route,
                    type = type,
                )
                daoViewModel.removeFromDataBase(animeItem = animeItem)
            } else {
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
                    category = AnimeStatus.DROPPED.route,
                    type = type,
                )
                // Runs when the id is not yet in the dropped category, so repeated calls switch
                // between adding and removing.
                daoViewModel.addToCategory(
                    animeItem = animeItem
                )
            }
        }

    }
}
