/*
 * Shows the given pictures inside a dialog as a row of rounded, cropped images that scrolls
 * sideways. Each image is loaded from the picture's jpg.image_url. The open or closed state lives
 * in the caller's MutableState, so the caller opens the album by setting it to true. The dialog is
 * composed only while it stays true.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.rememberAsyncImagePainter

import com.project.toko.characterDetailedScreen.model.characterPictures.CharacterPicturesData

/**
 * A dialog with the anime's pictures in a sideways row, shown while isDialogShown is true;
 * dismissing it sets the flag back to false.
 */
@Composable
fun ShowPictureAlbum(
    isDialogShown: MutableState<Boolean>,
    pictures: List<CharacterPicturesData>,
    modifier: Modifier
) {
    if (isDialogShown.value) {
        // collapseAction is called with the flag during composition. What it returns is the
        // handler the dialog runs on a back press or an outside tap.
        Dialog(onDismissRequest = collapseAction(isDialogShown)) {
            LazyRow(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Items are tracked by position only, and an empty list opens the dialog with
                // nothing in the row. Each 250 by 350 dp image is cropped to fill its box before
                // the 10 dp corners are clipped.
                items(pictures) { picture ->
                    Image(
                        painter = rememberAsyncImagePainter(model = picture.jpg.image_url),
                        contentDescription = "Picture from the album",
                        modifier = modifier
                            .width(250.dp)
                            .height(350.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
