/*
 * Opens the held drawer; invoke suspends, so it must run in a coroutine.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.material3.DrawerState

class DrawerOpenEffect(
    private val drawerState : DrawerState
) {
    suspend operator fun invoke(){

        drawerState.open()
    }
}
