/*
 * Builds a FavoriteItem from the constructor's anime fields, tags it with the FAVORITE category
 * route, and passes it to DaoViewModel.addToFavorite on a coroutine. Because the class implements
 * () -> Unit, an instance can be handed directly to any parameter that expects a no-argument click
 * handler.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.lifecycle.viewModelScope
import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AddToFavoriteClick(
    private val daoViewModel: DaoViewModel,
    private val mal_id: Int,
    private val title: String,
    private val score: String,
    private val scoredBy: String,
    private val animeImage: String,
    private val status: String,
    private val rating: String,
    private val secondName: String,
    private val airedFrom: String,
    private val type: String
) : () -> Unit {
    override fun invoke() {
        // viewModelScope ties the launched work to the view model's lifetime rather than to the
        // caller's, and Dispatchers.IO keeps the addToFavorite call off the main thread; each
        // invocation launches a new coroutine with the same id.
        daoViewModel.viewModelScope.launch(context = Dispatchers.IO) {
            daoViewModel.addToFavorite(
                FavoriteItem(
                id = mal_id,
                animeName = title,
                score = score,
                scored_by = scoredBy,
                animeImage = animeImage,
                status = status,
                rating = rating,
                secondName = secondName,
                airedFrom = airedFrom,
                category = AnimeStatus.FAVORITE.route,
                type = type
            ))
        }
    }
}
