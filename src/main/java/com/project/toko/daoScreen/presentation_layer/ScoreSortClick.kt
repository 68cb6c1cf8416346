/*
 * Click handler for the score sort option: it resets the users, alphabetical and aired-from flags
 * to false, then inverts the score flag, so clicking the active option deselects every sort.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.MutableState

internal class ScoreSortClick(
    private val isSortedByUsers: () -> MutableState<Boolean>,
    private val isSortedAlphabetically: () -> MutableState<Boolean>,
    private val isAiredFrom: () -> MutableState<Boolean>,
    private val isSortedByScore: () -> MutableState<Boolean>
) : () -> Unit{

    override fun invoke() {
        isSortedByUsers().value = false

        isSortedAlphabetically().value = false

        isAiredFrom().value = false

        isSortedByScore().value = !isSortedByScore().value
    }
}
