/*
 * Click action that adds an anime to the planned category or removes it from there. On invoke it
 * launches an IO coroutine in the view model's scope and checks once whether the id is already
 * stored under the planned route. It then calls removeFromDataBase or addToCategory with an
 * AnimeItem built from the constructor values.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.lifecycle.viewModelScope
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class PlannedToggle(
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
        daoViewModel.viewModelScope.launch(context = Dispatchers.IO) {
            // The lookup is scoped by passing the planned route, and first() reads a single
            // current value instead of staying subscribed.
            val isItemInCategory = daoViewModel.containsItemIdInCategory(malId, AnimeStatus.PLANNED.route).first()
            if (isItemInCategory) {
                // Both branches build the same item with its category set to the planned route,
                // and a null second name or air date becomes "N/A".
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
                    category = AnimeStatus.PLANNED.route,
                    type = type
                )
                daoViewModel.removeFromDataBase(animeItem)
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
                    category = AnimeStatus.PLANNED.route,
                    type = type
                )
                // Adds the item under the planned route, and the target category comes from the
                // item's own field rather than a separate argument.
                daoViewModel.addToCategory(animeItem)
            }
        }
    }
}
