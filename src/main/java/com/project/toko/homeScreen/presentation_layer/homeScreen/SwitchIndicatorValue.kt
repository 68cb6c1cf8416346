/*
 * Exposes only the flag's current Boolean, read anew on each call, with no write access.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.runtime.MutableState

class SwitchIndicatorValue(
    private val switchIndicator: MutableState<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return switchIndicator.value
    }
}
