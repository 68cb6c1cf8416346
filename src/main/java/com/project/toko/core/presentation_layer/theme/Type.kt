/*
 * Font families built from fonts bundled as app resources.
 */
package com.project.toko.core.presentation_layer.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.project.toko.R

/**
 * Tagged Bold, so it serves bold text requests.
 */
val evolventaBoldFamily = FontFamily(Font(R.font.evolventa_bold, FontWeight.Bold))

val FontDefaultHeader = FontFamily(Font(R.font.default_header))
