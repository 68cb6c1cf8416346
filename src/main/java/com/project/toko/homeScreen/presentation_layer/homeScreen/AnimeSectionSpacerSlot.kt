/*
 * Returns content that takes no index and draws only a Spacer, built from the given modifier with
 * a width of 20 dp.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun AnimeSectionSpacerSlot(
   modifier:Modifier
): @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier.width(20.dp))
}
