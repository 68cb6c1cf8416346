package com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen

import android.content.Context
import com.project.toko.core.utils.connectionCheck.isInternetAvailable
import com.project.toko.randomAnimeScreen.viewModel.RandomAnimeViewModel

/**
 * Loads a random anime if the device is online.
 *
 * Example:
 * ```kotlin
 * loadRandomAnimeIfOnline(context = context, model = model)
 * ```
 */
internal suspend fun loadRandomAnimeIfOnline(
    context: Context,
    model: RandomAnimeViewModel
) {
    // When offline, the tap is dropped without feedback, and no later retry is queued.
    if (isInternetAvailable(context)) {
        model.onTapRandomAnime()
    }
}
