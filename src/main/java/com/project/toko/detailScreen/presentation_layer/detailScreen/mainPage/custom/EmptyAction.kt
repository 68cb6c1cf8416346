/*
 * A no-op callback for places that need an action but do nothing.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

val EmptyAction: () -> Unit = {}
