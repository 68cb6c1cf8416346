/*
 * Renders a "Voice Actors" heading, then one tappable row per entry in actors. Each row shows a
 * cropped portrait that Coil loads asynchronously from the person's jpg image URL, next to the
 * person's name and language. Tapping a row sends the given NavController to the staff detail
 * route built from that person's mal_id. The caller's modifier is chained into the heading, the
 * list and every nested element, so any padding or size it carries repeats at each level.
 */
package com.project.toko.characterDetailedScreen.presentation_layer.characterFull

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.project.toko.characterDetailedScreen.model.characterFullModel.Voice
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily

/**
 * Emits a Row, a Spacer and a Column as siblings without a wrapping container, so the parent
 * layout decides how they are stacked.
 */
@Composable
fun ShowVoiceActors(modifier: Modifier, actors: List<Voice>, navController: NavController){
    Row(
        modifier = modifier
            .padding(start = 20.dp),
        verticalAlignment = Alignment.Top
    ) {
        Text(text = "Voice Actors",
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 24.sp,
            fontFamily = evolventaBoldFamily
        )
    }
    // Uses a fresh Modifier rather than the passed one, so this gap stays a fixed 20dp.
    Spacer(modifier = Modifier
        .height(20.dp)
        .fillMaxWidth())
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        // Iterates by index and reads actors[it] in each child; an empty list leaves only the
        // heading.
        repeat(actors.size){
            // Clipping comes before clickable, so the touch ripple stays inside the card shape.
            Row(
                modifier = modifier
                    .clip(CardDefaults.shape)
                    .clickable {
                        // Opens the detail screen of the voice actor
                        navController.navigate("detail_on_staff/" + actors[it].person.mal_id)
                    },
                verticalAlignment = Alignment.Top
            ) {
                // The portrait takes 28% of the row width at a fixed 140dp height; on a 360dp row
                // that is about 100.8dp wide.
                Column(
                    modifier = modifier
                        .height(140.dp)
                        .fillMaxWidth(0.28F)
                        .clip(CardDefaults.shape)
                ) {
                    // Crop fills the box and trims whatever overflows, and the person's name
                    // doubles as the accessibility description.
                    Image(
                        painter = rememberAsyncImagePainter(actors[it].person.images.jpg.image_url),
                        contentDescription = actors[it].person.name,
                        modifier = modifier
                            .fillMaxSize(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                }
                // fillMaxSize lets the text column take the width left after the portrait.
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(start = 10.dp, top = 0.dp)
                ) {
                    Text(text = actors[it].person.name,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 18.sp,
                        fontFamily = evolventaBoldFamily
                    )
                    Text(text = actors[it].language, color = MaterialTheme.colorScheme.onPrimary)
                }
            }
            // Also follows the last card, leaving a 20dp gap at the bottom of the list.
            Spacer(modifier = Modifier
                .height(20.dp))
        }
    }
}
