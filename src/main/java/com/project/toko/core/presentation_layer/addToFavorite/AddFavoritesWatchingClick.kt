/*
 * Toggles an anime's membership in the WATCHING category when invoked as a plain `() -> Unit`
 * click callback. The constructor captures every field needed to build an AnimeItem. On each call,
 * invoke launches on the view model's scope with the IO dispatcher, reads the current membership
 * once, and then removes or adds the item.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.lifecycle.viewModelScope

import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AddFavoritesWatchingClick(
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
    private val type: String
) : () -> Unit {
    override fun invoke() {
        daoViewModel.viewModelScope.launch(Dispatchers.IO) {
            // first() takes one value and stops collecting, so the branch is decided by membership
            // at the moment of the click.
            val isCurrentlyWatching = daoViewModel.containsItemIdInCategory(
                malId,
                AnimeStatus.WATCHING.route
            ).first()

            // Null secondName or airedFrom become "N/A", and the category is fixed to WATCHING for
            // both the removal and insertion paths.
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
                category = AnimeStatus.WATCHING.route,
                type = type
            )

            if (isCurrentlyWatching) {
                daoViewModel.removeFromDataBase(animeItem)
            } else {
                daoViewModel.addToCategory(animeItem)
            }
        }
    }
}
