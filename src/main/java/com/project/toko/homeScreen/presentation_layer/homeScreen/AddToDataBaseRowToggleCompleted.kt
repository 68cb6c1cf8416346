/*
 * Toggles one search result in and out of the completed category of the local anime store. An
 * instance is a no-argument function, so it can be passed straight to a click handler. Each call
 * launches one coroutine that reads the current membership once and then either removes or adds
 * the record.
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

// Removes the anime from the completed category if it is there, otherwise adds it.
class AddToDataBaseRowToggleCompleted(
    private val daoViewModel: DaoViewModel, private val data: AnimeSearchData) : () -> Unit{
    override fun invoke() {
        // The work runs on the IO dispatcher inside viewModelScope, so it ends when the view model
        // is cleared, not when the calling screen leaves composition.
        daoViewModel.viewModelScope.launch(Dispatchers.IO) {
            // first() takes only the current answer of the membership flow and then stops
            // collecting, so the check does not keep listening after the toggle.
            if (daoViewModel.containsItemIdInCategory(
                    data.mal_id,
                    AnimeStatus.COMPLETED.route
                ).first()
            ) {
                // Both branches build the same record with category set to completed. rating falls
                // back to "N/A" when null, and scored_by passes through toInt, so the stored text
                // has no fractional part.
                daoViewModel.removeFromDataBase(
                    AnimeItem(
                        id = data.mal_id, animeName = data.title,
                        score = data.score.toString(), scored_by = data.scored_by.toInt().toString(),
                        animeImage = data.images.jpg.large_image_url,
                        status = data.status, rating = data.rating ?: "N/A",
                        secondName = data.title_japanese,
                        airedFrom = data.aired.from,
                        category = AnimeStatus.COMPLETED.route,
                        type = data.type
                    )
                )
            } else daoViewModel.addToCategory(
                AnimeItem(
                    id = data.mal_id, animeName = data.title,
                    score = data.score.toString(), scored_by = data.scored_by.toInt().toString(),
                    animeImage = data.images.jpg.large_image_url,
                    status = data.status, rating = data.rating ?: "N/A",
                    secondName = data.title_japanese,
                    airedFrom = data.aired.from,
                    category = AnimeStatus.COMPLETED.route,
                    type = data.type
                )
            )
        }
    }

}
