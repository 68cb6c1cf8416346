/*
 * Each call returns a new state that starts at WATCHING, so callers never share one selection.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.project.toko.daoScreen.model.AnimeStatus

object SelectedListTypeInitializer : () -> MutableState<AnimeStatus> {
    override fun invoke(): MutableState<AnimeStatus> {
        return mutableStateOf(AnimeStatus.WATCHING)
    }
}
