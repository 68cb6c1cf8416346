package com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen

import android.content.Context
import android.widget.Toast
import com.project.toko.core.utils.connectionCheck.isInternetAvailable

/**
 * Shows a toast when there is no internet connection.
 *
 * Example:
 * ```kotlin
 * showNoInternetToast(context = context)
 * ```
 */
internal fun showNoInternetToast(context: Context) {
    // This only warns: it shows a toast when offline and does nothing when online, without
    // blocking any load.
    if (!isInternetAvailable(context)) {
        Toast.makeText(context, "No internet connection!", Toast.LENGTH_SHORT).show()
    }
}
