/*
 * Sets the clicked flag for three seconds, then clears it; cancelling during the delay leaves it
 * set.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun showSectionCardFlash(isCardClicked : MutableState<Boolean>){
    isCardClicked.value = true
    delay(3000)
    isCardClicked.value = false
}
