package com.project.toko.personDetailedScreen.presentation_layer.staffMemberFull

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * The opt-in is needed because combinedClickable is marked experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowPersonPicture(
    painter: Painter, modifier: Modifier, isDialogShown: MutableState<Boolean>
) {
    // Takes half of the parent's width and its full height, inset by 20dp on the left and right.
    Column(modifier = modifier
        .fillMaxWidth(0.5f)
        .fillMaxHeight()
        .padding(
            horizontal = 20.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller's modifier applies both to the Column and to this Image. Clipping comes
        // before combinedClickable so the press ripple follows the card shape. onClick must be
        // passed to combinedClickable. Only a long press sets isDialogShown, and nothing here
        // resets it to false.
        Image(
            painter = painter,
            contentDescription = "Person picture",
            modifier = modifier
                .fillMaxSize()
                .clip(shape = CardDefaults.shape)
                .combinedClickable(
                    onLongClick = {
                        isDialogShown.value = true
                    },
                    onClick = {
                    }),
            contentScale = ContentScale.Crop
        )
    }
}
