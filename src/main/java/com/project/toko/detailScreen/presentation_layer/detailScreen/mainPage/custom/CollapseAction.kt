/*
 * Returns a callback that sets the shared expanded flag to false.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.runtime.MutableState

fun collapseAction(isExpanded: MutableState<Boolean>): () -> Unit = {
    isExpanded.value = false
}
