/*
 * Shows a character's anime list as a heading followed by one clickable card per entry, each with
 * a cover image, the title and the character's role. Tapping a card builds a detail-screen route
 * from that entry's mal_id and hands the navigation call to navigateToDetailScreen. The caller's
 * modifier is reused by the heading row, the outer column, every card row and both inner columns,
 * so anything it carries applies at every level.
 */
package com.project.toko.characterDetailedScreen.presentation_layer.characterFull

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import com.project.toko.characterDetailedScreen.model.characterFullModel.Anime
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.homeScreen.presentation_layer.homeScreen.navigateToDetailScreen

@Composable
fun ShowAnimeRelated(modifier: Modifier, animes: List<Anime>, navController: NavController){
    Row(modifier = modifier.padding(start = 20.dp, top = 10.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
        Text(text = "Animeography", color = MaterialTheme.colorScheme.onPrimary, fontSize = 24.sp, fontFamily = evolventaBoldFamily)
    }
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        (0..<animes.size).forEach{index->
            Row(modifier = modifier.clip(CardDefaults.shape).clickable {
                navigateToDetailScreen { navController.navigate(
                    route = "detail_screen/${animes[index].anime.mal_id}"){
                        // If the detail screen is already at the top of the back stack, it is
                        // reused instead of stacking a second copy.
                        launchSingleTop = true
                } }
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
                Column(modifier = modifier
                    .height(140.dp)
                    .fillMaxWidth(0.28f)
                    .clip(CardDefaults.shape), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    // FillBounds stretches the image to fill the box, so covers with a different
                    // aspect ratio are distorted rather than cropped.
                    Image(painter = rememberAsyncImagePainter(model = animes[index].anime.images.jpg.large_image_url ), contentDescription = animes[index].anime.title, modifier = modifier.fillMaxSize(), alignment = Alignment.Center, contentScale = ContentScale.FillBounds)
                }
                // fillMaxSize lets the text column take the width left over after the cover box.
                Column(modifier = modifier
                    .fillMaxSize()
                    .padding(start = 10.dp, top = 0.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                    Text(text = animes[index].anime.title, color = MaterialTheme.colorScheme.onPrimary, fontSize = 18.sp, fontFamily = evolventaBoldFamily)
                    Text(text = animes[index].role, color = MaterialTheme.colorScheme.onPrimary)
                }
            }
            // Built from a fresh Modifier, so the caller's modifier never changes the 20dp gap
            // between cards.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
