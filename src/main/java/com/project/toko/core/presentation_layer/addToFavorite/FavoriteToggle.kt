/*
 * Click action that flips an anime between favorite and not favorite. Each call starts a coroutine
 * that reads the current membership once. It then either removes or adds a FavoriteItem built from
 * the constructor values, and both branches build that item the same way.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.lifecycle.viewModelScope
import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Implements a function type, so an instance can be passed directly wherever a no-argument
 * callback is expected.
 */
internal class FavoriteToggle(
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
    // Runs on the IO dispatcher in the view model's scope, so the work outlives the composable
    // that triggered it but is cancelled when the view model is cleared.
    daoViewModel.viewModelScope.launch(context = Dispatchers.IO) {
        // first() takes only the current value and stops collecting, giving a one-time check
        // rather than a subscription.
        val isInFavorite = daoViewModel.containsInFavorite(malId).first()
        if(isInFavorite){
            // A null second name or air date is stored as "N/A", and the category is always the
            // favorite route.
            val favoriteItem = FavoriteItem(
                id = malId,
                animeName = title,
                score = score,
                scored_by = scoredBy,
                animeImage = animeImage,
                status = status,
                rating = rating,
                secondName = secondName ?: "N/A",
                airedFrom = airedFrom ?: "N/A",
                category = AnimeStatus.FAVORITE.route,
                type = type
            )
            daoViewModel.removeFromFavorite(favoriteItem)
        } else {
            val favoriteItem = FavoriteItem(
                id = malId,
                animeName = title,
                score = score,
                scored_by = scoredBy,
                animeImage = animeImage,
                status = status,
                rating = rating,
                secondName = secondName ?: "N/A",
                airedFrom = airedFrom ?: "N/A",
                category = AnimeStatus.FAVORITE.route,
                type = type
            )
            daoViewModel.addToFavorite(favoriteItem)
        }
    }
}
}
