/*
 * Hands out the shared flag's state object itself, so callers can read and write it.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.runtime.MutableState

class SwitchIndicatorProvider(
    private val switchIndicator: MutableState<Boolean>
) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return switchIndicator
    }
}
