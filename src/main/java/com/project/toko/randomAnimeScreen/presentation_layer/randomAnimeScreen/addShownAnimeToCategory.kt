/*
 * Builds an AnimeItem from the anime currently held in the state and passes it to the DAO view
 * model under the planned category. Each field has its own fallback, so a null state still
 * produces an item with id 0 and "N/A" for the title, airing date and type.
 */
package com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen

import androidx.compose.runtime.State
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.formatScore
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.formatScoredBy
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData

/**
 * Adds the shown anime to the planned category.
 *
 * Example:
 * ```kotlin
 * addShownAnimeToCategory(model = daoModel, dataState = animeState)
 * ```
 */
internal suspend fun addShownAnimeToCategory(
    model: DaoViewModel,
    dataState: State<AnimeSearchData?>
) {
    // The state is read once, so every field below comes from the same anime.
    val current = dataState.value
    val malId = current?.mal_id
    val title = current?.title ?: "N/A"
    val imageUrl = current?.images?.jpg?.large_image_url.orEmpty()
    // A missing score becomes "N/A".
    val score = formatScore(current?.score)
    // A missing scored_by count is passed to formatScoredBy as 0f.
    val scoredByValue = formatScoredBy(current?.scored_by ?: 0f)
    // The item is always filed under the planned route, whatever its airing status is.
    val category = AnimeStatus.PLANNED.route
    val animeStatus = current?.status.orEmpty()
    val rated = current?.rating.orEmpty()
    val titleJapanese = current?.title_japanese.orEmpty()
    val airedFrom = current?.aired?.from ?: "N/A"
    val type = current?.type ?: "N/A"

    // A null mal_id is stored as id 0.
    model.addToCategory(
        AnimeItem(
            id = malId ?: 0,
            animeName = title,
            score = score,
            scored_by = scoredByValue,
            animeImage = imageUrl,
            status = animeStatus,
            rating = rated,
            secondName = titleJapanese,
            airedFrom = airedFrom,
            category = category,
            type = type
        )
    )
}
