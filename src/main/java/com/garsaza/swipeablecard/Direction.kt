// Replaces the missing part of the outside swipeable-card library: only what this app uses.
package com.garsaza.swipeablecard

/**
 * The way a card leaves the screen.
 */
enum class Direction {
    Left, Right, Up, Down
}
