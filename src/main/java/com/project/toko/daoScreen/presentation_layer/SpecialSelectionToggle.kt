package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.MutableState

/**
 * Invoking it leaves Special as the only selected type, or none; selectedType then holds "Special"
 * or null.
 */
class SpecialSelectionToggle(
    private val isSpecialSelected: () -> MutableState<Boolean>,
    private val selectedType: () -> MutableState<String?>,
    private val isOvaSelected: () -> MutableState<Boolean>,
    private val isMovieSelected: () -> MutableState<Boolean>,
    private val isTvSelected: () -> MutableState<Boolean>,
    private val isOnaSelected: () -> MutableState<Boolean>,
    private val isMusicSelected: () -> MutableState<Boolean>
) : () -> Unit {
    /**
     * The flip runs before the branch so selectedType follows the new value, and turning Special
     * off sets selectedType to null.
     */
    override fun invoke() {
        // Set the isSpecialSelected MutableState to the negation of its current value
        isSpecialSelected().value = !isSpecialSelected().value

        // Modify the selected type based on the new value of isSpecialSelected
        if (isSpecialSelected().value) {
            selectedType().value = "Special"
        } else {
            selectedType().value = null
        }

        // Deselect other options
        isOvaSelected().value = false
        isMovieSelected().value = false
        isTvSelected().value = false
        isOnaSelected().value = false
        isMusicSelected().value = false
    }
}
