package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.MutableState

/**
 * Invoking it leaves ONA as the only selected type, or none; selectedType then holds "ONA" or
 * null.
 */
class OnaSelectionToggle(
    private val isOnaSelected: () -> MutableState<Boolean>,
    private val selectedType: () -> MutableState<String?>,
    private val isMovieSelected: () -> MutableState<Boolean>,
    private val isTvSelected: () -> MutableState<Boolean>,
    private val isOvaSelected: () -> MutableState<Boolean>,
    private val isSpecialSelected: () -> MutableState<Boolean>,
    private val isMusicSelected: () -> MutableState<Boolean>
) : () -> Unit {
    /**
     * The flip runs before the branch so selectedType follows the new value, and turning ONA off
     * sets selectedType to null.
     */
    override fun invoke() {
        // Set the isOnaSelected MutableState to the negation of its current value
        isOnaSelected().value = !isOnaSelected().value

        // Modify the selected type based on the new value of isOnaSelected
        if (isOnaSelected().value) {
            selectedType().value = "ONA"
        } else {
            selectedType().value = null
        }

        // Deselect other options
        isMovieSelected().value = false
        isTvSelected().value = false
        isOvaSelected().value = false
        isSpecialSelected().value = false
        isMusicSelected().value = false
    }
}
