/*
 * Shows the full detail page for one character, picked by id, as a Compose screen.
 * DisplayCharacterFromId gets two view models from the supplied provider and starts loadAllInfo
 * whenever id changes. It then collects the character and picture flows and shows a loading
 * animation until loading has finished and a character is present. After that it draws a
 * scrollable column with the picture, names, album, description, voice actors and related anime,
 * followed by BackArrow, all inside a pull-to-refresh layout. The dialog flag is one shared state
 * object, passed to both the picture and the album composables.
 */
package com.project.toko.characterDetailedScreen.presentation_layer.characterFull

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.project.toko.characterDetailedScreen.viewModel.CharacterFullByIdViewModel
import com.project.toko.core.presentation_layer.animations.LoadingAnimation
import com.project.toko.core.presentation_layer.expandableText.ExpandableText
import com.project.toko.core.presentation_layer.pullToRefpresh.PullToRefreshLayout
import com.project.toko.core.presentation_layer.theme.backArrowCastColor
import com.project.toko.core.presentation_layer.theme.backArrowSecondCastColor
import com.project.toko.core.presentation_layer.theme.darkBackArrowCastColor
import com.project.toko.core.presentation_layer.theme.darkBackArrowSecondCastColor
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The lint check suppressed here flags reading a StateFlow's value directly during composition, as
 * this function does with model.isLoading.value.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun DisplayCharacterFromId(
    id: Int,
    navController: NavController,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier = Modifier,
    isInDarkTheme: () -> Boolean,
    svgImageLoader: ImageLoader
) {


    // The provider's own store owns both view models, so every call with the same provider returns
    // the same instances and their loaded data.
    val model =
        viewModelProvider.get(CharacterFullByIdViewModel::class.java)

    val daoModel =
        viewModelProvider.get(DaoViewModel::class.java)

    val context = LocalContext.current

    // Keyed on id, so the load runs once per id and starts again, cancelling the previous run,
    // when the id changes; the coroutine also ends when this composable leaves composition.
    LaunchedEffect(key1 = id) {

        // Moves loadAllInfo off the main thread for the first load, while the refresh path below
        // calls it from viewModelScope without a dispatcher switch.
        withContext(Dispatchers.IO){
            model.loadAllInfo(
                id,
                context
            )
        }

    }

    // The refresh indicator follows the same loading flag that decides between the loading
    // animation and the content.
    val swipeRefreshState = rememberSwipeRefreshState(
       isRefreshing = model.isLoading.value
    )

    val characterFull by model.characterFull.collectAsStateWithLifecycle()

    val picturesList by model.picturesList.collectAsStateWithLifecycle()

    // The safe-call chain passes null to the painter until a character with an image URL has
    // arrived.
    val picture = rememberAsyncImagePainter(characterFull?.images?.jpg?.image_url)

    // Remembered here and handed by reference to both the picture and the album, so a change made
    // by one is seen by the other.
    val isDialogShown = remember {
        mutableStateOf(false)
    }

    // Both conditions must hold before content is drawn; this check is what the non-null
    // assertions on characterFull further down depend on.
    if (!model.isLoading.value && characterFull != null) {
        PullToRefreshLayout(
            composable = {
                Column(
                    modifier = modifier
                        .background(MaterialTheme.colorScheme.primary)
                        .verticalScroll(rememberScrollState())
                ) {
                    // The empty 100dp row only reserves vertical space at the top of the scrolling
                    // content, above the picture row.
                    Row(
                        modifier.height(100.dp)
                    ){

                    }
                    Row(
                        modifier = modifier
                            .height(250.dp),

                        ) {
                        ShowCharacterPicture(
                            painter = picture,
                            modifier = modifier,
                            isDialogShown = isDialogShown
                        )


                        ShowNamesAndInteractionIcons(
                            characterDetailed = characterFull!!,
                            modifier = modifier,
                            svgImageLoader = svgImageLoader,
                            daoModel = daoModel,
                            model = model
                        )

                        ShowCharacterPictureAlbum(
                            isDialogShown = isDialogShown,
                            picturesList = picturesList,
                            modifier = modifier
                        )
                    }
                    Row {
                        // When about is null the row stays empty and no expandable text is shown.
                        characterFull?.about?.let {
                            ExpandableText(
                                text = it,
                                title = "More Information",
                                modifier = modifier
                            )
                        }
                    }

                    // isNullOrEmpty covers both a null character field and an empty list, so the
                    // section appears only when there is at least one entry.
                    if (!characterFull?.voices.isNullOrEmpty()) {
                        ShowVoiceActors(
                            modifier = modifier,
                            actors = characterFull!!.voices,
                            navController = navController
                        )
                    }
                    if (!characterFull?.anime.isNullOrEmpty()) {
                        ShowAnimeRelated(
                            modifier = modifier,
                            animes = characterFull!!.anime,
                            navController = navController
                        )
                    }
                }
                BackArrow(
                    modifier = modifier,
                    navController = navController,
                    isInDarkTheme = isInDarkTheme
                )
            },
            onLoad = {
                model.viewModelScope.launch {
                    // Runs in viewModelScope, so a refresh started here keeps going even if the
                    // screen leaves composition.
                    model.loadAllInfo(
                        id=id,
                        context = context
                    )
                }
            },
            swipeRefreshState = swipeRefreshState
        )
    }
    else {
        // Shown both while loading and when loading has finished without producing a character.
        LoadingAnimation()
    }
}

/**
 * Draws a tappable title bar that pops the navigation back stack, with a shorter decorative bar
 * under it, using colours chosen by the current theme.
 */
@Composable
private fun BackArrow(
    modifier: Modifier,
    navController: NavController,
    isInDarkTheme: () -> Boolean
) {
    // isInDarkTheme is called again on each recomposition, so the colours follow theme changes
    // without any extra state.
    val button = if (isInDarkTheme()) darkBackArrowCastColor else backArrowCastColor
    val decoration =
        if (isInDarkTheme()) darkBackArrowSecondCastColor else backArrowSecondCastColor
    Column {
        Spacer(modifier = modifier.height(40.dp))
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(button)
        ) {
            Text(
                modifier = modifier
                    .clickable {
                        // Only the text is clickable, not the whole coloured box around it.
                        navController.popBackStack()

                    },
                text = "   <    Character                    ",
                fontSize = 24.sp,
                fontWeight = FontWeight.W900,
                fontFamily = evolventaBoldFamily,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Start,
                color = MaterialTheme.colorScheme.onPrimary
            )
        }
        // Takes 70 percent of the available width and 2 percent of the available height.
        Box(
            modifier = modifier
                .fillMaxWidth(0.7f)
                .fillMaxHeight(0.02f)
                .background(decoration)
        )
        Spacer(modifier = modifier.height(20.dp))
    }
}
