package com.project.toko.homeScreen.presentation_layer.homeScreen

/**
 * Ignores its argument and always returns null, so all lazy items share one content type.
 */
val AnimeSectionNoContentType: (Any?) -> Any? = { null }
