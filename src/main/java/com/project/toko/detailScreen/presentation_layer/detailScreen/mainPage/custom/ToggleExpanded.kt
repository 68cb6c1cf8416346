/*
 * Inverts the shared expanded flag, so each call switches its value.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.runtime.MutableState

fun toggleExpanded(isExpanded: MutableState<Boolean>) {
    isExpanded.value = !isExpanded.value
}
