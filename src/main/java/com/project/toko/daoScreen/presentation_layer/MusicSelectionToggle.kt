/*
 * Toggles the music type filter and keeps the type filters mutually exclusive. Turning music on
 * sets the selected type to "Music", and turning it off sets it to null. Either way, the OVA, TV,
 * ONA, movie and special flags are reset to false.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.MutableState

internal class MusicSelectionToggle(
    private val isMusicSelected: () -> MutableState<Boolean>,
    private val selectedType: () -> MutableState<String?>,
    private val isOvaSelected: () -> MutableState<Boolean>,
    private val isTvSelected: () -> MutableState<Boolean>,
    private val isOnaSelected: () -> MutableState<Boolean>,
    private val isMovieSelected: () -> MutableState<Boolean>,
    private val isSpecialSelected: () -> MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        isMusicSelected().value = !isMusicSelected().value
        // The branch reads the value that was just flipped, so the toggle must come first.
        if (isMusicSelected().value) {
            selectedType().value = "Music"
        } else {
            selectedType().value = null
        }
        isOvaSelected().value = false
        isTvSelected().value = false
        isOnaSelected().value = false
        isMovieSelected().value = false
        isSpecialSelected().value = false
    }
}
