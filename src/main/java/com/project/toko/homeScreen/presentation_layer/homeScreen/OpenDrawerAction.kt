/*
 * Wraps opening the navigation drawer as a plain no-argument callback.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenDrawerAction(
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) :
    () -> Unit {

    override fun invoke() {
        // open() is a suspending call that animates the drawer, so it runs in a launched coroutine
        // and invoke returns at once.
        scope.launch { drawerState.open() }
    }
}
