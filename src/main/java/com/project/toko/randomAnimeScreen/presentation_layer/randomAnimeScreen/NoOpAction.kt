package com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen

/**
 * A no-operation action.
 *
 * Example:
 * ```kotlin
 * val action = NoOpAction
 * ```
 */
internal val NoOpAction: () -> Unit = {}
