/*
 * Emits a 20 dp wide spacer as its own lazy list item, adding the width to the modifier given at
 * construction.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class ShowMainScreenSpacer(private val modifier : Modifier){
    @Composable
    operator fun invoke(scope : LazyItemScope){
        Spacer(modifier = modifier.width(width = 20.dp))
    }
}
