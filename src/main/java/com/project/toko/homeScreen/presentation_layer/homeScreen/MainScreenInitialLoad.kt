/*
 * Picks the home screen's first load from the shared flag: the section load while it is false, and
 * addAllParams once it is true.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import android.content.Context
import androidx.compose.runtime.MutableState
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel

suspend fun mainScreenInitialLoad(
    switchIndicator: MutableState<Boolean>,
    viewModel: HomeScreenViewModel,
    context: Context
) {
    if (!switchIndicator.value)
        viewModel.loadAllSections(context)
    else
        viewModel.addAllParams()
}
