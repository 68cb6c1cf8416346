package com.project.toko.homeScreen.presentation_layer.homeScreen

/**
 * Ignores its argument and always returns null, so lazy items get keyed by position.
 */
val ListNullKey: (Any?) -> Any? = { null }
