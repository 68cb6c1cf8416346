package com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen

import androidx.compose.runtime.MutableState
import com.project.toko.randomAnimeScreen.viewModel.RandomAnimeViewModel

/**
 * Loads a new random anime and hides the card.
 *
 * Example:
 * ```kotlin
 * loadRandomAnimeThenHideCard(model = model, cardIsShown = cardShownState)
 * ```
 */
internal suspend fun loadRandomAnimeThenHideCard(
    model: RandomAnimeViewModel,
    cardIsShown: MutableState<Boolean>
) {
    model.onTapRandomAnime()
    // The card is hidden only after onTapRandomAnime returns, so it stays shown if that call
    // throws.
    cardIsShown.value = false
}
