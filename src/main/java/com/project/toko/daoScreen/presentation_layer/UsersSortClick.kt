/*
 * Click handler for the users sort option that clears the alphabetical, score and aired-from flags
 * before toggling the users flag, so after a click at most the users flag is true.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.MutableState

internal class UsersSortClick(
    private val isSortedAlphabetically: () -> MutableState<Boolean>,
    private val isSortedByScore: () -> MutableState<Boolean>,
    private val isAiredFrom: () -> MutableState<Boolean>,
    private val isSortedByUsers: () -> MutableState<Boolean>
) : () -> Unit{

    override fun invoke() {
        isSortedAlphabetically().value = false

        isSortedByScore().value = false

        isAiredFrom().value = false

        isSortedByUsers().value = !isSortedByUsers().value
    }
}
