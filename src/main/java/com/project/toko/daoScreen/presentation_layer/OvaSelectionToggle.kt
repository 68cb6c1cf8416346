package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.MutableState

/**
 * Invoking it leaves OVA as the only selected type, or none; selectedType then holds "OVA" or
 * null.
 */
class OvaSelectionToggle(
    private val isOvaSelected: () -> MutableState<Boolean>,
    private val selectedType: () -> MutableState<String?>,
    private val isMovieSelected: () -> MutableState<Boolean>,
    private val isTvSelected: () -> MutableState<Boolean>,
    private val isOnaSelected: () -> MutableState<Boolean>,
    private val isSpecialSelected: () -> MutableState<Boolean>,
    private val isMusicSelected: () -> MutableState<Boolean>
) : () -> Unit {
    /**
     * The flip runs before the branch so selectedType follows the new value, and turning OVA off
     * sets selectedType to null.
     */
    override fun invoke() {
        // Set the isOvaSelected MutableState to the negation of its current value
        isOvaSelected().value = !isOvaSelected().value

        // Modify the selected type based on the new value of isOvaSelected
        if (isOvaSelected().value) {
            selectedType().value = "OVA"
        } else {
            selectedType().value = null
        }

        // Deselect other options
        isMovieSelected().value = false
        isTvSelected().value = false
        isOnaSelected().value = false
        isSpecialSelected().value = false
        isMusicSelected().value = false
    }
}
