/*
 * Builds the detail page for the anime with the given id from a DetailScreenViewModel taken from
 * the supplied provider. The view model's flows are collected as lifecycle-aware state, and a
 * LaunchedEffect keyed on id starts loadAllInfo on the IO dispatcher. While the view model's
 * loading flag is set, only LoadingAnimation is drawn. Otherwise a scrollable column sits inside a
 * pull-to-refresh layout, whose swipe calls refreshAndLoadAllInfo in viewModelScope. Details are
 * null until loaded, so each field read falls back to a default such as 0, an empty list or a
 * placeholder title.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.project.toko.core.presentation_layer.animations.LoadingAnimation
import com.project.toko.core.presentation_layer.expandableText.ExpandableText
import com.project.toko.core.presentation_layer.pullToRefpresh.PullToRefreshLayout
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.AddToFavorites
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.DisplayJapAndEnglishTitles
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.DisplayPicture
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.DisplayTitle
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.EmptyAction
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.ExpandableRelated
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.FavoritesLine
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.MembersLine
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.PopularityLine
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.RankedLine
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.Recommendations
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.ScoreByNumber
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.ScoreLabel
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.ScoreNumber
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.ShowBackground
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.ShowMoreInformation
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.ShowPictureAlbum
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.ShowStudios
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.YearTypeEpisodesTimeStatusStudio
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.youtubePlayer.YoutubePlayer
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.customVisuals.DisplayCustomGenreBoxes
import com.project.toko.detailScreen.presentation_layer.detailScreen.sideContent.castList.DisplayCast
import com.project.toko.detailScreen.presentation_layer.detailScreen.sideContent.staffList.DisplayStaff
import com.project.toko.detailScreen.viewModel.DetailScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The opt-in is needed because combinedClickable, used for the long press on the picture, is an
 * experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ActivateDetailScreen(viewModelProvider: ViewModelProvider,
                         navController: NavController,
                         id: Int,
                         modifier: Modifier,
                         isInDarkTheme: () -> Boolean,
                         svgImageLoader: ImageLoader)
{
    // The provider returns the instance held in its store, so this is the same view model every
    // caller of this provider gets. The provider itself is also passed on to AddToFavorites and
    // Recommendations.
    val detailScreenViewModel = viewModelProvider[DetailScreenViewModel::class.java]

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The value
    // is null before loading finishes, hence the safe calls on every read below.
    val animeDetails = detailScreenViewModel.animeDetails.collectAsStateWithLifecycle()

    val castList = detailScreenViewModel.castList.collectAsStateWithLifecycle()
    val staffList = detailScreenViewModel.staffList.collectAsStateWithLifecycle()
    val recommendationList = detailScreenViewModel.recommendationList.collectAsStateWithLifecycle()
    // The scroll state is held by the view model rather than remembered here, so the scroll
    // position outlives this composable leaving the composition.
    val scrollingState = detailScreenViewModel.scrollState
    val pictures = detailScreenViewModel.picturesData.collectAsStateWithLifecycle()

    // The long press sets this flag to true, and ShowPictureAlbum receives the MutableState holder
    // itself rather than its current value.
    val showAlbum = remember{mutableStateOf(false)}

    val context = LocalContext.current

    // The swipe state is built from the view model's loading flag, the same flag that chooses
    // between content and animation below.
    val state = rememberSwipeRefreshState(isRefreshing = detailScreenViewModel.isLoading().value)

    // Before details arrive the URL is null. Size.ORIGINAL asks Coil for the full-size image
    // instead of scaling it to the view, and crossfade fades it in once loaded.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context).data(animeDetails.value?.images?.jpg?.large_image_url)
            .size(Size.ORIGINAL).crossfade(true).build()
    )


    //this part reads the information from the ids
    LaunchedEffect(key1 = id) {

        // Loading is moved off the main thread. The context is passed on as context.
        withContext(Dispatchers.IO){

            // Because the effect is keyed on id, a new id cancels the running load and starts
            // another, and leaving the composition cancels it too.
            detailScreenViewModel.loadAllInfo(id = id, context = context)

        }

    }



    // isLoading().value is read during composition, so a change of the flag recomposes this branch
    // and swaps content and animation.
    if(!detailScreenViewModel.isLoading().value)
    {
        // onLoad launches in viewModelScope rather than the composition's scope, so a refresh
        // keeps running even if this screen leaves the composition.
        PullToRefreshLayout(composable = {

                Column(
                    modifier = modifier
                        .verticalScroll(state = scrollingState)
                        .background(MaterialTheme.colorScheme.errorContainer),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {


                    // A long press opens the picture album. The no-op onClick is there only
                    // because combinedClickable requires one.
                    DisplayPicture(painter = painter,
                                    modifier = modifier
                                        .fillMaxSize().combinedClickable(onLongClick = { showAlbum.value = true }, onClick = EmptyAction))
                    ShowPictureAlbum(showAlbum, pictures.value, modifier)
                    // A missing title shows the fixed text "No title name".
                    DisplayTitle(animeDetails.value?.title ?: "No title name", modifier)

                    // Every child builds on the caller's modifier, so whatever the caller set on
                    // it applies to each child as well as to the spacers.
                    Spacer(modifier = modifier.height(20.dp))

                    DisplayJapAndEnglishTitles(animeDetails.value, modifier)

                    Spacer(modifier = modifier.height(20.dp))

                    YearTypeEpisodesTimeStatusStudio(
                        animeData = animeDetails.value,
                        modifier
                    )

                    // The row has a fixed height of 150dp and holds two 150dp-square columns, with
                    // the score on the left and the ranking lines on the right.
                    Row(
                        modifier = modifier
                            .fillMaxWidth()
                            .height(150.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.Top
                    ) {

                        Column(
                            modifier = modifier.size(150.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {

                            ScoreLabel(modifier = modifier)

                            // A missing score or scored_by count is shown as 0.0f rather than
                            // hidden.
                            ScoreNumber(modifier, score = animeDetails.value?.score ?: 0.0f)
                            ScoreByNumber(
                                modifier,
                                scoreBy = animeDetails.value?.scored_by ?: 0.0f
                            )

                        }

                        Column(
                            modifier = modifier.size(150.dp, 150.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.Start
                        ) {


                            // Missing rank, popularity, members and favorites each default to 0.
                            RankedLine(rank = animeDetails.value?.rank ?: 0, modifier)
                            PopularityLine(
                                popularity = animeDetails.value?.popularity ?: 0,
                                modifier
                            )
                            MembersLine(members = animeDetails.value?.members ?: 0, modifier)
                            FavoritesLine(
                                favorites = animeDetails.value?.favorites ?: 0,
                                modifier
                            )

                        }


                    }

                    // Missing genres become an empty list, so DisplayCustomGenreBoxes never
                    // receives null.
                    val genres = animeDetails.value?.genres ?: listOf()

                    DisplayCustomGenreBoxes(genres = genres, modifier)

                    // AddToFavorites gets the theme as a lambda, so it reads the current theme
                    // when called, and gets the SVG image loader as well.
                    AddToFavorites(viewModelProvider, modifier, isDarkTheme = isInDarkTheme, svgImageLoader)


                    // The synopsis is passed as is, so ExpandableText receives null when details
                    // are missing.
                    ExpandableText(text = animeDetails.value?.synopsis, title = "Synopsis", modifier)


                    ShowMoreInformation(modifier, animeData = animeDetails.value)

                    ShowStudios(animeDetails.value, navController)

                    // ShowBackground receives the whole details object, which may be null.
                    ShowBackground(data = animeDetails.value, modifier)

                    // An anime without a trailer gives "", which the player draws as nothing.
                    YoutubePlayer(animeDetails.value?.trailer?.youtube_id ?: "", LocalLifecycleOwner.current, modifier)



                    // listId is the view model's loadedId, not this function's id parameter.
                    // Reading intValue makes this call recompose when that value changes.
                    DisplayCast(castList = castList.value, navController, modifier, listId = detailScreenViewModel.loadedId.intValue)

                    DisplayStaff(staffList = staffList.value, navController, modifier)

                    // Relations may be null here, and the nav controller lets the related entries
                    // navigate.
                    ExpandableRelated(relations = animeDetails.value?.relations, modifier, navController)

                    // Recommendations gets the same provider and theme lambda as AddToFavorites,
                    // together with the nav controller.
                    Recommendations(recommendationList.value, navController, viewModelProvider, modifier, isInDarkTheme = isInDarkTheme)


                    // The trailing spacer leaves 20dp of space below the last section at the end
                    // of the scroll.
                    Spacer(modifier = modifier.height(20.dp))
                }



            },
            onLoad = {detailScreenViewModel.viewModelScope.launch { detailScreenViewModel.refreshAndLoadAllInfo(id = id, context = context) } },
            swipeRefreshState = state)

    }
    else
    {
        // While loading, the animation replaces the whole screen, including the pull-to-refresh
        // layout.
        LoadingAnimation()
    }

}
