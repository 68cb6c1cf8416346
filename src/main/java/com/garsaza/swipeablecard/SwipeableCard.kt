// Replaces the missing part of the outside swipeable-card library: only what this app uses.
package com.garsaza.swipeablecard

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A card state sized to the screen, kept across recompositions.
 */
@Composable
fun rememberSwipeableCardState(): SwipeableCardState {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    return remember {
        with(density) {
            SwipeableCardState(configuration.screenWidthDp.dp.toPx(), configuration.screenHeightDp.dp.toPx())
        }
    }
}

/**
 * Moves the card with the finger; released past a quarter of the screen it is swiped out along
 * the longer axis of the drag (state.swipedDirection), otherwise it springs back.
 */
fun Modifier.swipableCard(state: SwipeableCardState): Modifier = this
    .pointerInput(state) {
        coroutineScope {
            // Where the finger has taken the card; the drawn offset follows it with a spring.
            var x = 0f
            var y = 0f
            detectDragGestures(
                onDragStart = { x = state.offset.value.x; y = state.offset.value.y },
                onDragEnd = {
                    launch {
                        when {
                            abs(x) >= abs(y) && abs(x) > state.maxWidth / 4 ->
                                state.swipe(if (x > 0) Direction.Right else Direction.Left)
                            abs(y) > abs(x) && abs(y) > state.maxHeight / 4 ->
                                state.swipe(if (y > 0) Direction.Down else Direction.Up)
                            else -> state.reset()
                        }
                    }
                },
                onDragCancel = { launch { state.reset() } },
                onDrag = { change, dragAmount ->
                    change.consume()
                    x += dragAmount.x
                    y += dragAmount.y
                    val toX = x
                    val toY = y
                    launch { state.drag(toX, toY) }
                }
            )
        }
    }
    .graphicsLayer {
        translationX = state.offset.value.x
        translationY = state.offset.value.y
        rotationZ = (state.offset.value.x / 60).coerceIn(-40f, 40f)
    }
