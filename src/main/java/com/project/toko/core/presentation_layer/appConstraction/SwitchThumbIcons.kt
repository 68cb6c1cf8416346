/*
 * Holds a shared composable lambda that draws a check mark inside a switch thumb, sized to the
 * Material 3 switch icon size and tinted with the theme's onTertiaryContainer color.
 */
package com.project.toko.core.presentation_layer.appConstraction

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SwitchThumbIcons {
  
  /**
   * Stored as a lambda value so it can be passed straight into a composable slot; it reads
   * MaterialTheme, so it must only be invoked inside a composition.
   */
  internal val checkedIcon: @Composable () -> Unit = { Icon(
        imageVector = Icons.Filled.Check,
        contentDescription = null,
        modifier = Modifier.size(size = SwitchDefaults.IconSize),
        tint = MaterialTheme.colorScheme.onTertiaryContainer,
    ) }
}
