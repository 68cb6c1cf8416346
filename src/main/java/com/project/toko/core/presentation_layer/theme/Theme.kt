/*
 * Holds two fixed colour schemes and picks one with a single flag; any role not set here keeps
 * Material3's light or dark default.
 */
package com.project.toko.core.presentation_layer.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Primary is white and serves as a page background, as on the lists screen, so onPrimary is the
 * text colour on it.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFFFFFFFF),
    onPrimary = Color(0xFF1B1B1B),
    secondary = Color(0xFF5C6BC0),
    onSecondary = Color.White,
    inversePrimary = Color(0xFF3A3A3A),
    primaryContainer = Color(0xFFF0F0F0),
    onPrimaryContainer = Color(0xFF1B1B1B),
)

private val DarkColors = darkColorScheme(
    primary = Color(0xFF121212),
    onPrimary = Color(0xFFF2F2F2),
    secondary = Color(0xFF3949AB),
    onSecondary = Color.White,
    inversePrimary = Color(0xFFDADADA),
    primaryContainer = Color(0xFF242424),
    onPrimaryContainer = Color(0xFFF2F2F2),
)

/** The app's MaterialTheme; the drawer's switch picks light or dark. */
@Composable
fun TokoTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    // A new darkTheme value swaps the whole scheme for everything inside content.
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
