/*
 * Draws a Coil-loaded picture inside a Box, scaled to fill its width.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImagePainter

@Composable
fun DisplayPicture(
    painter: AsyncImagePainter,           //picture loaded asynchronously by Coil
    modifier: Modifier
) {

    Box {
        // The caller's modifier sizes the Image, not the Box. FillWidth matches the width, and the
        // height follows the aspect ratio.
        Image(
            painter = painter,
            contentDescription = "Big anime picture",
            modifier = modifier,
            contentScale = ContentScale.FillWidth
        )
    }
}
