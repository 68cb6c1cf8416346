package com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen

import androidx.compose.runtime.MutableState
import com.project.toko.randomAnimeScreen.viewModel.RandomAnimeViewModel

/**
 * Loads a new random anime and hides the card.
 *
 * Example:
 * ```kotlin
 * loadRandomAnimeThenHideCardAgain(model = model, cardIsShown = cardShownState)
 * ```
 */
internal suspend fun loadRandomAnimeThenHideCardAgain(
    model: RandomAnimeViewModel,
    cardIsShown: MutableState<Boolean>
) {
    model.onTapRandomAnime()
    // The card is hidden only once the load call returns; a thrown exception leaves the card
    // visible.
    cardIsShown.value = false
}
