/*
 * Flips the alphabetical sort flag and clears the score, users and aired-from flags, so after a
 * call no flag other than alphabetical is true.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.MutableState

class SortAlphabeticallyToggle(
    private val isSortedByScore: () -> MutableState<Boolean>,
    private val isSortedByUsers: () -> MutableState<Boolean>,
    private val isAiredFrom: () -> MutableState<Boolean>,
    private val isSortedAlphabetically: () -> MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Deselect other options and toggle the current one
        isSortedByScore().value = false
        isSortedByUsers().value = false
        isAiredFrom().value = false
        // The cleared flags do not touch this read. For example, if this flag was already true, it
        // becomes false and all four end false.
        isSortedAlphabetically().value = !isSortedAlphabetically().value
    }
}
