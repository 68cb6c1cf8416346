package com.project.toko.core.utils.connectionCheck

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the active network is connected; false with no network at all.
 */
@Suppress("DEPRECATION")
fun isInternetAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
