/*
 * Renders a staff member's anime positions: a bold heading, then one tappable row per entry,
 * showing the anime's large cover and the position text. Tapping a row hands
 * navigateToDetailScreen a lambda that opens that anime's detail route. The caller's modifier is
 * chained into each nested element, so whatever it carries is applied at every level.
 */
package com.project.toko.personDetailedScreen.presentation_layer.staffMemberFull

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

import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.homeScreen.presentation_layer.homeScreen.navigateToDetailScreen
import com.project.toko.personDetailedScreen.model.personFullModel.Anime

@Composable
fun ShowStaffPosition(modifier: Modifier, animes: List<Anime>, navController: NavController)
{
    // The heading row is emitted even when animes is empty, so the title always shows above a
    // possibly empty list.
    Row(
        modifier = modifier
        .padding(start =  20.dp, top = 10.dp, end = 0.dp, bottom = 20.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
    )
    {
        Text(
            "Anime Staff Positions",
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 24.sp,
            fontFamily = evolventaBoldFamily
        )
    }

    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // Iterating indices keeps each entry's anime, image URL, title and position read from the
        // same element; an empty list emits no rows.
        for( i in animes.indices)
        {
            Row(
                modifier = modifier
                    .clip(shape = CardDefaults.shape)
                    .clickable { navigateToDetailScreen(

                    ) {
                        // The route is built from the entry's mal_id, so it must match the
                        // "detail_screen/{id}" pattern registered in the navigation graph.
                        navController.navigate("detail_screen/${animes[i].anime.mal_id}"){
                            // launchSingleTop avoids pushing a second copy of the destination when
                            // it is already on top of the back stack.
                            launchSingleTop = true
                        }
                    }

                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            )
            {
                Column(
                    modifier = modifier
                        .height(140.dp)
                        .fillMaxWidth(0.28f)
                        .clip(CardDefaults.shape),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {
                    Image(
                        painter = rememberAsyncImagePainter(animes[i].anime.images.jpg.large_image_url),
                        contentDescription = animes[i].anime.title,
                        modifier = modifier
                            .fillMaxSize(),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Crop
                    )
                }

                // fillMaxSize lets the position text take the remaining width next to the cover.
                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .padding(start = 10.dp, top = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                )
                {
                   Text(
                        text = animes[i].position,
                       color = MaterialTheme.colorScheme.onPrimary,
                       fontSize = 18.sp,
                       fontFamily = evolventaBoldFamily
                   )
                }

            }
            // A fresh Modifier is used here, so the caller's modifier does not alter the gap
            // between rows.
            Spacer(modifier = Modifier.height(20.dp))
        }

    }
}
