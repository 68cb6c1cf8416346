/*
 * Shows a person's detail screen. On first composition, and again whenever id changes, it loads
 * the person through PersonByIdViewModel on the IO dispatcher, then observes the view model's
 * person and pictures flows. A loading animation is shown while the view model reports loading or
 * no person has arrived yet. Otherwise the content is wrapped in a pull-to-refresh layout whose
 * refresh reloads the same id. The content stacks the picture, names and icons, an expandable
 * about text, and voice and staff lists shown only when non-empty, followed by the BackArrow
 * header.
 */
package com.project.toko.personDetailedScreen.presentation_layer.staffMemberFull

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
import com.project.toko.characterDetailedScreen.presentation_layer.characterFull.ShowCharacterPicture
import com.project.toko.characterDetailedScreen.presentation_layer.characterFull.ShowCharacterPictureAlbum
import com.project.toko.core.presentation_layer.animations.LoadingAnimation
import com.project.toko.core.presentation_layer.expandableText.ExpandableText
import com.project.toko.core.presentation_layer.pullToRefpresh.PullToRefreshLayout
import com.project.toko.core.presentation_layer.theme.backArrowCastColor
import com.project.toko.core.presentation_layer.theme.backArrowSecondCastColor
import com.project.toko.core.presentation_layer.theme.darkBackArrowCastColor
import com.project.toko.core.presentation_layer.theme.darkBackArrowSecondCastColor
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.personDetailedScreen.viewModel.PersonByIdViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun DisplayPersonFullScreen(
    id: Int,
    navController: NavController,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    isInDarkTheme: () -> Boolean,
    svgImageLoader: ImageLoader

) {
    // Both view models are fetched from the passed provider, so an instance already held by that
    // provider is reused rather than created per composition.
    val personViewModel = viewModelProvider[PersonByIdViewModel::class.java]
    val daoViewModel = viewModelProvider[DaoViewModel::class.java]
    val context = LocalContext.current
    // Keyed on id, so the load runs once per id and is cancelled and restarted when id changes;
    // plain recomposition does not reload.
    LaunchedEffect(key1 = id) {
        withContext(Dispatchers.IO) {
            personViewModel.loadAllInfo(id = id, context = context)
        }
    }
    // Reading isLoading.value here ties the refresh indicator to the view model's loading flag on
    // every recomposition.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = personViewModel.isLoading.value)
    val person = personViewModel.personFull.collectAsStateWithLifecycle()
    val picturesList = personViewModel.picturesList.collectAsStateWithLifecycle()
    // The safe-call chain yields a null image URL until the person is loaded, so the painter
    // starts with a null model.
    val painter = rememberAsyncImagePainter(person.value?.images?.jpg?.image_url)
    // Remembered so it survives recomposition; the same flag is passed to ShowCharacterPicture and
    // ShowCharacterPictureAlbum so both read one shared value.
    val isDialogShown = remember { mutableStateOf(false) }
    // Every !! on person below depends on this check having seen a non-null person in the same
    // composition.
    if (!personViewModel.isLoading.value && person.value != null) {
        PullToRefreshLayout(
            onLoad = {
                personViewModel.viewModelScope.launch {
                    personViewModel.loadAllInfo(id, context)
                }
            },
            swipeRefreshState = swipeRefreshState,
            composable = {
            Column(modifier = modifier
                .background(MaterialTheme.colorScheme.primary)
                .verticalScroll(rememberScrollState())
            ) {

                // An empty row that only reserves 100dp of height above the picture row.
                Row(modifier = modifier.height(100.dp)) {

                }

                Row(modifier = modifier
                    .fillMaxWidth()
                    .height(250.dp)
                ) {

                    ShowCharacterPicture(painter = painter, modifier = modifier, isDialogShown = isDialogShown)

                    ShowNamesAndInteractionIcons(
                        person = person.value!!, modifier = modifier, svgImageLoader = svgImageLoader,
                        daoViewModel = daoViewModel, viewModel = personViewModel
                    )

                    ShowCharacterPictureAlbum(
                        isDialogShown = isDialogShown,
                        picturesList = picturesList.value,
                        modifier = modifier
                    )
                }

                // The about section is emitted only when about is non-null; otherwise the row
                // stays empty.
                Row {
                    person.value?.about?.let {
                        ExpandableText(
                            text = it,
                            title = "More Information",
                            modifier = modifier
                        )
                    }
                }


                // isNullOrEmpty returning false means voices is non-null, which is what makes the
                // !! on the next line hold.
                if (!person.value?.voices.isNullOrEmpty()) {
                    ShowActingRoles(modifier, person.value?.voices!!, navController)
                }
                // Same guard for anime: a null or empty list skips the staff section entirely.
                if(!person.value?.anime.isNullOrEmpty()) {
                    ShowStaffPosition(modifier, person.value!!.anime, navController)
                }

            }

            BackArrow(modifier, navController, isInDarkTheme)
        })

    } else {
        LoadingAnimation()
    }
}

/**
 * Draws the screen header: a band in the first cast colour holding a clickable "Person" label,
 * then a narrower bar in the second cast colour. Both colours switch between the dark and light
 * variants through isInDarkTheme.
 */
@Composable
private fun BackArrow(modifier: Modifier, controller: NavController, isInDarkTheme: () -> Boolean) {
    val firstCastColor = if (isInDarkTheme()) darkBackArrowCastColor else backArrowCastColor
    val secondCastColor =
        if (isInDarkTheme()) darkBackArrowSecondCastColor else backArrowSecondCastColor
    Column {
        Spacer(modifier = modifier.height(40.dp))

        Box(
            modifier.fillMaxWidth()
                .background(firstCastColor)
        ) {
            // The spaces padding the label widen the underlined, clickable text; only the Text
            // itself pops the back stack, not the whole Box.
            Text(
                text = "   <    Person                       ",
                modifier.clickable { controller.popBackStack() },
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Black,
                fontFamily = evolventaBoldFamily,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Start
            )
        }
        // The bar spans 70% of the width, and its height is 2% of the maximum height the Column
        // allows it.
        Box(
            modifier.fillMaxWidth(0.7f)
                .fillMaxHeight(0.02f)
                .background(secondCastColor)
        )
        Spacer(modifier = modifier.height(20.dp))
    }
}
