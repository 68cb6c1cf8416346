/*
 * Wraps the caller's content in an Accompanist swipe-to-refresh container with a themed indicator.
 * Pulling past the trigger distance calls onLoad.
 */
package com.project.toko.core.presentation_layer.pullToRefpresh

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState

@Composable
fun PullToRefreshLayout(
    composable: @Composable () -> Unit,
    onLoad: () -> Unit,
    swipeRefreshState: SwipeRefreshState
) {
    // The indicator stays visible while the caller's swipeRefreshState reports refreshing. This
    // layout never changes that state itself.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = {
            onLoad()
        },
        indicator = { state, distance ->
            SwipeRefreshIndicator(
                state = state,
                refreshTriggerDistance = distance,
                backgroundColor = MaterialTheme.colorScheme.secondary,
                contentColor = MaterialTheme.colorScheme.primary
            )
        }
    ) {
        composable()
    }
}
