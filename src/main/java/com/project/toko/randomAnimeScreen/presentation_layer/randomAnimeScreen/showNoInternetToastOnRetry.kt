package com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen

import android.content.Context
import android.widget.Toast
import com.project.toko.core.utils.connectionCheck.isInternetAvailable

/**
 * Shows a toast when there is no internet connection.
 *
 * Example:
 * ```kotlin
 * showNoInternetToastOnRetry(context = context)
 * ```
 */
internal fun showNoInternetToastOnRetry(context: Context) {
    // Same check as showNoInternetToast: the toast appears only when offline, and nothing else
    // happens either way.
    if (!isInternetAvailable(context)) {
        Toast.makeText(context, "No internet connection!", Toast.LENGTH_SHORT).show()
    }
}
