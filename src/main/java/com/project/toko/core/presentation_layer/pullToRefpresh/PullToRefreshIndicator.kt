/*
 * Draws the swipe-refresh indicator with a secondary background and primary content color, the
 * same styling PullToRefreshLayout builds inline.
 */
package com.project.toko.core.presentation_layer.pullToRefpresh

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

@Composable
internal fun PullToRefreshIndicator(
    state: SwipeRefreshState,
    distance: Dp
) {
    // distance sets how far a pull must travel before the indicator counts it as a refresh.
    SwipeRefreshIndicator(
        state = state,
        refreshTriggerDistance = distance,
        backgroundColor = MaterialTheme.colorScheme.secondary,
        contentColor = MaterialTheme.colorScheme.primary
    )
}
