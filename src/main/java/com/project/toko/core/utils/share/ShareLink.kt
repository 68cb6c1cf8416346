package com.project.toko.core.utils.share

import android.content.Context
import android.content.Intent

/**
 * Offers the link to any app that takes shared text, the browser included, through the chooser.
 */
fun shareLink(context: Context, url: String) {
    val sendIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, url)
    }
    context.startActivity(Intent.createChooser(sendIntent, null))
}
