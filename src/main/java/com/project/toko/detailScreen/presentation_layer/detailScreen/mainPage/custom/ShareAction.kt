/*
 * Returns a callback that shares the title's url. The state is read each time the callback runs
 * and must be non-null then.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import android.content.Context

import androidx.compose.runtime.State

import com.project.toko.core.utils.share.shareLink
import com.project.toko.detailScreen.model.detailModel.DetailData

fun shareAction(
    context: Context, detailScreenState: State<DetailData?>
): () -> Unit = {
    val url = detailScreenState.value!!.url
    shareLink(context, url)
}
