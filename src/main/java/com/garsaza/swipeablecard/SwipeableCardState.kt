/*
 * Tracks a card's animated 2D offset: drag follows the pointer, reset animates back to the origin,
 * and swipe moves the card out along one axis and then records the direction.
 */
package com.garsaza.swipeablecard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset

class SwipeableCardState internal constructor(
    internal val maxWidth: Float,
    internal val maxHeight: Float
) {
    val offset = Animatable(Offset(0f, 0f), Offset.VectorConverter)
    var swipedDirection by mutableStateOf<Direction?>(null)
        private set

    internal suspend fun reset() {
        offset.animateTo(Offset(0f, 0f), animationSpec = tween(400))
    }

    suspend fun swipe(direction: Direction, animationSpec: AnimationSpec<Offset> = tween(400)) {
        // The horizontal target is 1.5 times the width, so maxWidth 400 gives x = 600 and a Left
        // swipe ends at (-600, current y); vertical swipes use the full height.
        val x = maxWidth * 1.5f
        val y = maxHeight
        // Each direction moves only along its own axis and keeps the current value of the other one
        when (direction) {
            Direction.Left -> offset.animateTo(Offset(-x, offset.value.y), animationSpec)
            Direction.Right -> offset.animateTo(Offset(x, offset.value.y), animationSpec)
            Direction.Up -> offset.animateTo(Offset(offset.value.x, -y), animationSpec)
            Direction.Down -> offset.animateTo(Offset(offset.value.x, y), animationSpec)
        }
        // Set only after animateTo returns; if the animation is interrupted it throws, so the
        // direction stays unchanged.
        swipedDirection = direction
    }

    internal suspend fun drag(x: Float, y: Float) {
        offset.animateTo(Offset(x, y))
    }
}
