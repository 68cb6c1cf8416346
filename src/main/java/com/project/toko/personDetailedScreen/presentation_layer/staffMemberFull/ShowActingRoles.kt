/*
 * Shows a person's voice acting roles as a heading followed by one card row per Voice entry, built
 * by a single composable. Each row places the anime poster, a text column with the anime title,
 * the role and the character name, and the character portrait side by side. Tapping the poster
 * opens the anime detail route and tapping the portrait opens the character route, each keyed by
 * the entry's mal_id. Everything is drawn from the voices list in order, so an empty list leaves
 * only the heading.
 */
package com.project.toko.personDetailedScreen.presentation_layer.staffMemberFull

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.homeScreen.presentation_layer.homeScreen.navigateToDetailScreen
import com.project.toko.personDetailedScreen.model.personFullModel.Voice

@Composable
fun ShowActingRoles(modifier: Modifier, voices: List<Voice>,navController: NavController){

    // The heading Row and the list Column are emitted as two siblings, so their stacking depends
    // on the layout the caller places this composable in.
    Row(modifier = modifier.padding(start = 20.dp, top = 10.dp,bottom = 20.dp),horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
        Text(text = "Voice Acting Roles", color = MaterialTheme.colorScheme.onPrimary, fontSize = 24.sp,fontFamily = evolventaBoldFamily)
    }

    // Each nested element starts from the caller's modifier rather than a fresh Modifier, so
    // whatever that modifier carries is applied again at every level.
    Column(modifier= modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)) {

        // One card plus spacer is emitted per index, so a list of three voices yields three cards
        // in list order.
        for (i in voices.indices){
            Row(modifier = modifier.clip(CardDefaults.shape)) {

                // In a Row, each child's fraction applies to the width left by earlier children.
                // On a 300dp row the poster takes 81dp, the text column 66% of the remaining 219dp
                // (about 145dp), and the portrait the last 74dp or so.
                Column(modifier = modifier
                    .height(140.dp)
                    .fillMaxWidth(0.27f)
                    .clip(CardDefaults.shape)) {

                    // Coil loads the large poster image asynchronously, so the image area stays
                    // empty until the load finishes.
                    val painter = rememberAsyncImagePainter(model = voices[i].anime.images.jpg.large_image_url)
                    val title = voices[i].anime.title

                    Image(painter, title, modifier = modifier
                        .fillMaxSize()
                        .clickable {
                            // The route embeds the anime's mal_id. launchSingleTop reuses the
                            // destination when it is already on top of the back stack instead of
                            // pushing a copy.
                            navigateToDetailScreen {
                                navController.navigate("detail_screen/${voices[i].anime.mal_id}") {
                                    launchSingleTop = true
                                }
                            }
                        },
                        alignment = Alignment.Center, contentScale = ContentScale.FillBounds)

                }

                Column(modifier = modifier
                    .height(140.dp)
                    .fillMaxWidth(0.66f)
                    .padding(horizontal = 10.dp)) {
                    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                        Text(
                            text = voices[i].anime.title,
                            color = MaterialTheme.colorScheme.onPrimary, fontSize = 16.sp,
                            fontFamily = evolventaBoldFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            minLines =1)
                    }
                    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start) {
                        Text(text = voices[i].role,
                            color = MaterialTheme.colorScheme.onPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1)
                    }
                    // fillMaxHeight takes the height left under the title and role in the 140dp
                    // column, so Bottom and End alignment pins the character name to the card's
                    // lower right corner.
                    Row(modifier = modifier
                        .fillMaxHeight()
                        .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Bottom) {
                        Text(text = voices[i].character.name,
                            color = MaterialTheme.colorScheme.onPrimary, fontSize = 16.sp,
                            fontFamily = evolventaBoldFamily,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1)
                    }
                }

                Column(modifier = modifier
                    .height(140.dp)
                    .fillMaxWidth()
                    .clip(CardDefaults.shape)) {

                    val painter = rememberAsyncImagePainter(model = voices[i].character.images.jpg.image_url)
                    val title = voices[i].character.name

                    Image(painter, title, modifier = modifier
                        .fillMaxSize()
                        .clickable {
                            // The character route is keyed by the character's mal_id, not the
                            // anime's.
                            navController.navigate("detail_on_character/${voices[i].character.mal_id}")
                        },
                        alignment = Alignment.Center, contentScale = ContentScale.FillBounds)

                }
            }
            // The spacer comes after every card, the last one included.
            Spacer(modifier = Modifier.height(height = 20.dp))
        }
    }

}
