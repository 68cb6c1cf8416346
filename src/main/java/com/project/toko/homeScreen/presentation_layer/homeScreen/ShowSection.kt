/*
 * Shows one stored anime as a 150 dp poster card whose rounded border becomes visible only in the
 * clicked state. A tap hands the lambda from ShowSectionDetailClick to navigateToDetailScreen; a
 * long press runs showSectionCardFlash in a composition-bound coroutine with the card's remembered
 * state.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.daoScreen.dao.AnimeItem
import kotlinx.coroutines.launch

/**
 * Poster card of a stored anime: a tap opens its detail screen, a long press flashes the card.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowSection(
    item: AnimeItem,
    navController: NavController,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    svgImageLoader: ImageLoader
) {
    // Remembered, so the flag survives recomposition; it starts false and is handed to
    // showSectionCardFlash, while its value picks the border colour.
    val isCardClicked = remember { mutableStateOf(false) }
    // onLongClick cannot call a suspend function directly; this scope ends with the composition,
    // cancelling a flash still running when the card leaves.
    val scope = rememberCoroutineScope()
    // One shape serves the card clip, the border and the image clip, so their corners match.
    val shape = RoundedCornerShape(16.dp)
    // clip comes before combinedClickable, so the press ripple stays inside the rounded corners.
    Column(
        modifier = modifier
            .width(150.dp)
            .clip(shape)
            .border(2.dp, if (isCardClicked.value) MaterialTheme.colorScheme.secondary else Color.Transparent, shape)
            .combinedClickable(
                onClick = { navigateToDetailScreen(ShowSectionDetailClick(navController, item)) },
                onLongClick = { scope.launch { showSectionCardFlash(isCardClicked) } }
            )
    ) {
        Image(
            painter = rememberAsyncImagePainter(model = item.animeImage, imageLoader = svgImageLoader),
            contentDescription = null,
            modifier = modifier
                .fillMaxWidth()
                .height(210.dp)
                .clip(shape),
            contentScale = ContentScale.Crop
        )
        // Long names stop at two lines with an ellipsis, so every card stays within the image plus
        // two text lines.
        Text(
            text = item.animeName,
            modifier = modifier.padding(horizontal = 4.dp, vertical = 4.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontFamily = evolventaBoldFamily,
            fontSize = 16.sp,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
    }
}
