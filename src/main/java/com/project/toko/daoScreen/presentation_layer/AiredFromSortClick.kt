/*
 * Click handler for the aired-from sort option that clears the alphabetical, score and users flags
 * and then flips its own, so after a click at most one of the four flags is true.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.MutableState

internal class AiredFromSortClick(
    private val isSortedAlphabetically: () -> MutableState<Boolean>,
    private val isSortedByScore: () -> MutableState<Boolean>,
    private val isSortedByUsers: () -> MutableState<Boolean>,
    private val isAiredFrom: () -> MutableState<Boolean>
) : () -> Unit{

    override fun invoke() {
        isSortedAlphabetically().value = false

        isSortedByScore().value = false

        isSortedByUsers().value = false

        isAiredFrom().value = !isAiredFrom().value
    }
}
