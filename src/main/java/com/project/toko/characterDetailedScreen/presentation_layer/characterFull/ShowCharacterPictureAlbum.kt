/*
 * Opens a dialog with a horizontally scrolling row of a character's pictures, driven by a Boolean
 * state that the caller owns and the dialog clears.
 */
package com.project.toko.characterDetailedScreen.presentation_layer.characterFull

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CardDefaults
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
 * While isDialogShown is set, a dialog shows the character's pictures in a row; dismissing it
 * clears the flag.
 */
@Composable
fun ShowCharacterPictureAlbum(
    isDialogShown: MutableState<Boolean>,
    picturesList: List<CharacterPicturesData>,
    modifier: Modifier
) {
    // While the flag is false nothing is composed, so no picture is requested until the dialog
    // opens.
    if (isDialogShown.value) {
        // Back or a tap outside writes false into the caller's state, and the next recomposition
        // drops the dialog.
        Dialog(onDismissRequest = { isDialogShown.value = false }) {
            // The caller's modifier goes on the row and again on every image, so anything already
            // chained on it applies to both.
            LazyRow(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // The index only feeds the description and is shifted to start at one: the first
                // picture reads "Picture 1". An empty list gives an empty dialog.
                itemsIndexed(picturesList) { index, picture ->
                    Image(
                        painter = rememberAsyncImagePainter(picture.jpg.image_url),
                        contentDescription = "Picture ${index + 1}",
                        modifier = modifier
                            .width(250.dp)
                            .height(350.dp)
                            .clip(CardDefaults.shape),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}
