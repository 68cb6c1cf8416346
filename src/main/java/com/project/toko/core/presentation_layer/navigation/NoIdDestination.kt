/*
 * Navigation destination that shows the NoId screen; it reads neither the back-stack entry nor the
 * animation scope.
 */
package com.project.toko.core.presentation_layer.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.project.toko.noId.presentation_layer.noId.NoId

@Composable
internal fun AnimatedContentScope.NoIdDestination(entry: NavBackStackEntry) {
    NoId()
}
