package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * Click handler for the tab at index; implementing () -> Unit lets an instance be passed as a
 * plain click lambda.
 */
class SearchPanelTabMenuAction(
    private val index: Int,
    private val showTabMenu: MutableState<Boolean>,
    private val selectedTabIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        // Clicking the already selected tab toggles the menu; another tab selects it and opens the menu
        if (selectedTabIndex.intValue == index) {
            showTabMenu.value = !showTabMenu.value
        } else {
            selectedTabIndex.intValue = index
            showTabMenu.value = true
        }

    }

}
