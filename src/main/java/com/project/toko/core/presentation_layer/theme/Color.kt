package com.project.toko.core.presentation_layer.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val lightGreen = Color(0xFF8BC34A)

val searchBarColor = Color(0xFFE8E8E8)
val darkSearchBarColor = Color(0xFF2E2E2E)
val iconColorInSearchPanel = Color(0xFF7A7A7A)

val sectionColor = Color(0xFFF2F2F2)
val darkSectionColor = Color(0xFF262626)

/** Back-arrow bars of the cast, staff, character and person screens: the bar, then its thinner decoration. */
val backArrowCastColor = Brush.horizontalGradient(listOf(Color(0xFFB0BEC5), Color(0xFFECEFF1)))
val backArrowSecondCastColor = Brush.horizontalGradient(listOf(Color(0xFF78909C), Color(0xFFB0BEC5)))
val darkBackArrowCastColor = Brush.horizontalGradient(listOf(Color(0xFF37474F), Color(0xFF1E1E1E)))
val darkBackArrowSecondCastColor = Brush.horizontalGradient(listOf(Color(0xFF607D8B), Color(0xFF37474F)))

/** Background of the score badge on list cards. */
object ScoreColors {
    val red = Color(0xFFC62828)
}
