/*
 * Shows one random anime as a swipeable card. The anime lives in RandomAnimeViewModel's
 * animeDetails state, and each swipe asks for a new one. cardIsShown then drops the swiped card
 * from composition and brings back a new card with a new swipe state. A tap hands that same state
 * holder to OpenShownAnimeDetail, and the button passes it to addShownAnimeToCategory together
 * with DaoViewModel.
 */
package com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.garsaza.swipeablecard.rememberSwipeableCardState
import com.garsaza.swipeablecard.swipableCard
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.formatScore
import com.project.toko.randomAnimeScreen.viewModel.RandomAnimeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Random anime screen: a swipe loads the next card, a tap opens its detail, the button adds it to planned.
 */
@Composable
fun ShowRandomAnime(
    navController: NavController,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier
) {
    // Both come from the provider's store, so the shown anime survives this screen leaving
    // composition for as long as that store lives.
    val viewModel = viewModelProvider[RandomAnimeViewModel::class.java]
    val daoViewModel = viewModelProvider[DaoViewModel::class.java]
    val animeState = viewModel.animeDetails
    val context = LocalContext.current
    // Local to this composable and true again whenever the screen re-enters composition.
    val cardIsShown = remember { mutableStateOf(true) }
    // Rebuilt only when navController changes; it gets the state holder, not the current anime.
    val openShown = remember(navController) { OpenShownAnimeDetail(navController, animeState) }

    // The first anime loads once per view model; coming back to the screen keeps the shown one.
    LaunchedEffect(Unit) {
        if (animeState.value == null) {
            showNoInternetToast(context)
            loadRandomAnimeIfOnline(context, viewModel)
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary)
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (cardIsShown.value) {
            // A fresh state each time the card comes back, so it starts in the middle again.
            val cardState = rememberSwipeableCardState()
            // Keyed on the swipe direction, which is null until the card is swiped, so the effect
            // does nothing on first show and runs once per swipe of this card.
            LaunchedEffect(cardState.swipedDirection) {
                if (cardState.swipedDirection != null) {
                    showNoInternetToastOnRetry(context)
                    loadRandomAnimeThenHideCard(viewModel, cardIsShown)
                }
            }
            // swipableCard comes before clip, background and clickable, so the whole clipped,
            // tappable card moves with the drag. The weight gives the card the height left after
            // the spacer and the button.
            Column(
                modifier = modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .swipableCard(cardState)
                    .clip(CardDefaults.shape)
                    .background(MaterialTheme.colorScheme.secondary)
                    .clickable(onClick = openShown)
                    .padding(12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no anime yet, the image model is null, the title shows the fallback text
                // and the score line is left out.
                val anime = animeState.value
                AsyncImage(
                    model = anime?.images?.jpg?.large_image_url,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .clip(CardDefaults.shape)
                )
                Spacer(modifier = modifier.height(10.dp))
                Text(
                    text = anime?.title ?: "No anime yet, swipe to try again",
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 22.sp,
                    fontFamily = evolventaBoldFamily,
                    textAlign = TextAlign.Center
                )
                if (anime != null) {
                    Text(
                        text = "Score: ${formatScore(anime.score)} · ${anime.type} · ${anime.status}",
                        color = MaterialTheme.colorScheme.onPrimary,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else {
            // The swiped card left composition; bring a new one back for the loaded anime.
            LaunchedEffect(Unit) { cardIsShown.value = true }
        }
        Spacer(modifier = modifier.height(20.dp))
        Button(
            onClick = {
                daoViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Runs in daoViewModel's scope on IO, so the write is not tied to this
                    // composable and stays off the main thread; it is given the state holder
                    // rather than a copy of the anime.
                    addShownAnimeToCategory(daoViewModel, animeState)
                }
            }
        ) {
            Text(text = "Add to planned")
        }
    }
}
