/*
 * Shows a horizontally scrolling strip of recommended anime under a themed heading, and opens the
 * detail screen for any card that is tapped. Recommendations builds one Coil painter per entry
 * from its large JPG URL. It passes each entry, its painter and a DetailScreenViewModel from the
 * provider to SingleRecommendationCard. The card starts navigation on that view model's scope,
 * routing by the entry's mal_id. The caller's modifier is the base of every child element, so any
 * size or padding set on it is repeated on each child.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import com.project.toko.core.presentation_layer.theme.darkSectionColor
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.core.presentation_layer.theme.sectionColor
import com.project.toko.detailScreen.model.recommendationsModel.RecommendationsData
import com.project.toko.detailScreen.viewModel.DetailScreenViewModel
import com.project.toko.homeScreen.presentation_layer.homeScreen.navigateToDetailScreen

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun Recommendations(
    recommendationsDataList: List<RecommendationsData>,
    navController: NavController,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    isInDarkTheme: () -> Boolean
) {

    // With an empty list, only the trailing 60 dp spacer below is emitted, so the section becomes
    // blank space.
    if (recommendationsDataList.isNotEmpty()) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // The heading band takes 85% of the width. isInDarkTheme is called on each
            // recomposition, so the background follows theme changes.
            Box(
                modifier = modifier
                    .fillMaxWidth(0.85f)
                    .background(color = if (isInDarkTheme()) darkSectionColor else sectionColor)
                    .padding(bottom = 5.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Box(modifier = modifier) {
                    Text(
                        text = "    Anime Alike >  ",
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = evolventaBoldFamily,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Start
                    )
                }
            }
            Spacer(modifier = modifier.height(20.dp))
            // rememberScrollState keeps the scroll position across recompositions of this row.
            Row(
                modifier = modifier
                    .horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceAround
            ) {

                // Each card gets a 20 dp gap before it, plus one after the last card. For 3 cards
                // that is 4 gaps: 80 dp of space plus 3 × 180 dp of cards.
                // rememberAsyncImagePainter is called inside the loop, so each remembered painter
                // is tied to its position in the list.
                recommendationsDataList.forEach { recommendations ->
                    val painter = rememberAsyncImagePainter(model = recommendations.entry.images.jpg.large_image_url)
                    Spacer(modifier = modifier.width(20.dp))
                    // get is called once per card, but a ViewModelProvider returns the instance
                    // already stored for a class, so all cards share one DetailScreenViewModel.
                    SingleRecommendationCard(
                        modifier,
                        navController,
                        viewModelProvider.get(DetailScreenViewModel::class.java),
                        recommendations,
                        painter
                    )
                }
                Spacer(modifier = modifier.width(20.dp))

            }
        }
    }
    // This spacer sits outside the emptiness check, so the 60 dp bottom gap is always present.
    Spacer(modifier = modifier.height(60.dp))


}


@Composable
fun SingleRecommendationCard(
    modifier: Modifier,
    navController: NavController,
    detailScreenViewModel: DetailScreenViewModel,
    recommendationsData: RecommendationsData,
    painter: AsyncImagePainter
) {

    // The Card's own shape is rectangular; the 16 dp rounding comes from clip. clickable follows
    // clip, so the touch ripple stays inside the rounded shape.
    Card(
        modifier = modifier
            .width(180.dp)
            .shadow(elevation = 20.dp)
            .clip(RoundedCornerShape(16.dp))
            .clickable {
                // Navigation runs on the main dispatcher inside viewModelScope. The coroutine is
                // cancelled if the view model is cleared before it runs.
                detailScreenViewModel.viewModelScope.launch(Dispatchers.Main) {
                    // The route is built from mal_id, so an entry with id 21 navigates to
                    // "detail_screen/21". launchSingleTop stops a second copy being pushed when
                    // that destination is already on top.
                    navigateToDetailScreen(navigate = {
                        navController.navigate("detail_screen/${recommendationsData.entry.mal_id}") {
                            launchSingleTop = true
                        }
                    })
                }
            },
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onTertiaryContainer)
    ) {
        // A 9:11 ratio on the 180 dp card makes the image 220 dp tall. FillBounds stretches the
        // bitmap to that box without cropping.
        Image(
            painter = painter,
            contentDescription = "Images for each Anime",
            modifier = modifier
                .aspectRatio(9f / 11f)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.FillBounds
        )
        // minLines and maxLines are both 2, so every card reserves two lines of title and the
        // cards stay the same height. Because softWrap is false, a long title is not wrapped: it
        // stays on one line, ends with an ellipsis, and the second line stays empty.
        Text(
            text = recommendationsData.entry.title,
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 10.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = evolventaBoldFamily,
            textAlign = TextAlign.Start,
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 2,
            minLines = 2,
        )
    }


}
