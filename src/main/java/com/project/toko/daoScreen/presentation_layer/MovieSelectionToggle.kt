package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.MutableState

/**
 * Invoking it leaves Movie as the only selected type, or none; selectedType then holds "Movie" or
 * null.
 */
class MovieSelectionToggle(
    private val isMovieSelected: () -> MutableState<Boolean>,
    private val selectedType: () -> MutableState<String?>,
    private val isOvaSelected: () -> MutableState<Boolean>,
    private val isTvSelected: () -> MutableState<Boolean>,
    private val isOnaSelected: () -> MutableState<Boolean>,
    private val isSpecialSelected: () -> MutableState<Boolean>,
    private val isMusicSelected: () -> MutableState<Boolean>
) : () -> Unit {
    /**
     * The flip runs before the branch so selectedType follows the new value, and turning Movie off
     * sets selectedType to null.
     */
    override fun invoke() {
        // Set the isMovieSelected MutableState to the negation of its current value
        isMovieSelected().value = !isMovieSelected().value

        // Modify the selected type based on the new value of isMovieSelected
        if (isMovieSelected().value) {
            selectedType().value = "Movie"
        } else {
            selectedType().value = null
        }

        // Deselect other options
        isOvaSelected().value = false
        isTvSelected().value = false
        isOnaSelected().value = false
        isSpecialSelected().value = false
        isMusicSelected().value = false
    }
}
