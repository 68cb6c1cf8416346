/*
 * Toggles the TV type filter so that at most one type stays selected. Switching TV on sets the
 * selected type to "TV", and switching it off resets it to null. After either branch, the movie,
 * ONA, OVA, special and music flags are all cleared.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.MutableState

internal class TvSelectionToggle(
    private val isTvSelected: () -> MutableState<Boolean>,
    private val selectedType: () -> MutableState<String?>,
    private val isMovieSelected: () -> MutableState<Boolean>,
    private val isOnaSelected: () -> MutableState<Boolean>,
    private val isOvaSelected: () -> MutableState<Boolean>,
    private val isSpecialSelected: () -> MutableState<Boolean>,
    private val isMusicSelected: () -> MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        isTvSelected().value = !isTvSelected().value
        // This check sees the already-negated value, so it must run after the flip.
        if (isTvSelected().value) {
            selectedType().value = "TV"
        } else {
            selectedType().value = null
        }
        isMovieSelected().value = false
        isOnaSelected().value = false
        isOvaSelected().value = false
        isSpecialSelected().value = false
        isMusicSelected().value = false
    }
}
