/*
 * Shows one status-list anime as a card by turning its fields into a title and four text lines and
 * passing them to DaoCardLayout, which the favourite and person cards also use. DaoCardLayout
 * draws a clickable row with a fixed 150 dp height: a cropped picture loaded from the image string
 * at the start, then a column with the title and one line per string. DataScreenCardBoxNavOptions
 * is a reusable options block for navigate that turns on single-top launching.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import coil.compose.rememberAsyncImagePainter
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.daoScreen.dao.AnimeItem

/**
 * Card of one anime in a status list; a tap opens its detail screen.
 */
@Composable
fun DataScreenCardBox(
    animeItem: AnimeItem,
    navController: NavController,
    modifier: Modifier
) {
    // take(10) keeps at most the first 10 characters of airedFrom, so a longer timestamp shows
    // only its leading date part and a shorter string is kept whole.
    DaoCardLayout(
        image = animeItem.animeImage,
        title = animeItem.animeName,
        lines = listOf(
            animeItem.secondName,
            "${animeItem.type} · ${animeItem.airedFrom.take(10)}",
            "Score: ${animeItem.score}",
            "Users: ${animeItem.scored_by}"
        ),
        onClick = DataScreenCardBoxClick(navController, animeItem.id),
        modifier = modifier
    )
}

/**
 * Opening a card's screen again while it is on top keeps a single copy.
 */
object DataScreenCardBoxNavOptions : (NavOptionsBuilder) -> Unit {
    /**
     * Because it is an object of the builder lambda type, it can be passed straight to navigate as
     * the options argument, as PersonCardBox does.
     */
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}

/**
 * The layout every card of the lists screen shares: picture at the start, title and facts beside it.
 */
@Composable
internal fun DaoCardLayout(
    image: String,
    title: String,
    lines: List<String>,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Order matters here: clip comes before clickable, so the press ripple stays inside the
    // rounded corners, and padding comes after clickable, so the 8 dp inset can be tapped too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(150.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(8.dp)
    ) {
        // A null contentDescription hides the picture from screen readers.
        Image(
            painter = rememberAsyncImagePainter(model = image),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .width(100.dp)
                .fillMaxHeight()
                .clip(RoundedCornerShape(10.dp))
        )
        Column(modifier = Modifier.padding(start = 10.dp)) {
            Text(
                text = title,
                fontFamily = evolventaBoldFamily,
                fontSize = 18.sp,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onPrimary
            )
            // Each string becomes one single-line Text, so an empty list, as PersonCardBox passes,
            // leaves only the title.
            lines.forEach { line ->
                Text(
                    text = line,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
        }
    }
}
