/*
 * Builds the lower half of the home screen from the HomeScreenViewModel held by the provider. A
 * switch value chooses between a paged grid of search results and a scrolling column of three
 * horizontal sections, each fed by its own StateFlow and gated by its own loading flag. The grid
 * asks for the next page when its last card is composed, using the view model's next-page flags to
 * avoid parallel requests. A quick-add dialog, driven by the view model's dialog flag and selected
 * id, follows either branch and toggles the pressed anime in stored lists through DaoViewModel.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.project.toko.R
import com.project.toko.core.presentation_layer.addToFavorite.AddFavorites
import com.project.toko.core.presentation_layer.animations.LoadingAnimation
import com.project.toko.core.presentation_layer.theme.darkSectionColor
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.core.presentation_layer.theme.sectionColor
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.homeScreen.model.newAnimeSearchModel.AnimeSearchData
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel
import com.project.toko.homeScreen.viewModel.loadNextPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Below the search panel: the trending, airing and upcoming sections while not searching, the
 * result grid (paged on scroll) while searching, and the quick-add dialog of a long-pressed card.
 */
@Composable
fun GridAdder(
    navController: NavHostController,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    switchIndicator: () -> MutableState<Boolean>,
    isInDarkTheme: () -> Boolean,
    svgImageLoader: ImageLoader
) {
    // The provider hands back the instance it already holds for this class, so state set
    // elsewhere, such as the dialog flag, is seen here.
    val viewModel = viewModelProvider[HomeScreenViewModel::class.java]
    val sectionBackground = if (isInDarkTheme()) darkSectionColor else sectionColor
    if (SwitchIndicatorValue(switchIndicator())()) {
        // The grid sits outside the scrolling Column: a lazy grid placed in a vertically scrolling
        // parent gets an unbounded height and Compose throws.
        ResultGrid(viewModel, navController, viewModelProvider, modifier, svgImageLoader)
    } else {
        Column(modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())) {
            // collectAsStateWithLifecycle collects only while the screen is at least STARTED and
            // picks up the latest value on return.
            val trending by viewModel.topTrendingAnime.collectAsStateWithLifecycle()
            val airing by viewModel.topAiringAnime.collectAsStateWithLifecycle()
            val upcoming by viewModel.topUpcomingAnime.collectAsStateWithLifecycle()

            SectionHeader("Trending", modifier)
            // Each section passes its own loading flag, so a slow request blanks only its own box.
            SectionBox(viewModel.loadingSectionTopTrending.value, sectionBackground, modifier) {
                LazyRow {
                    items(
                        count = trending.data.size,
                        contentType = TopAnimeContentTypeSelector(TopAnimeNoContentType, trending.data),
                        itemContent = TopAnimeSlot(trending.data, modifier, navController, viewModelProvider, svgImageLoader)
                    )
                    item(content = TopAnimeSpacerSlot(modifier))
                }
            }
            SectionHeader("Airing", modifier)
            SectionBox(viewModel.loadingSectionTopAiring.value, sectionBackground, modifier) {
                LazyRow {
                    // count bounds index to 0 until airing.data.size, the range AiringAnimeItem
                    // needs; with 25 entries it is asked for 0 to 24. A new AiringAnimeItem is
                    // built on each item composition and invoked at once.
                    items(
                        count = airing.data.size,
                        contentType = ShowMainScreenContentType(ShowMainScreenNoContentType, airing.data)
                    ) { index ->
                        AiringAnimeItem(airing.data, modifier, navController, viewModelProvider, svgImageLoader)(this, index)
                    }
                    item { ShowMainScreenSpacer(modifier)(this) }
                }
            }
            SectionHeader("Upcoming", modifier)
            SectionBox(viewModel.loadingSectionTopUpcoming.value, sectionBackground, modifier) {
                LazyRow {
                    items(
                        count = upcoming.data.size,
                        contentType = ShowMainScreenContentType(ShowMainScreenNoContentType, upcoming.data)
                    ) { index ->
                        UpcomingAnimeItem(upcoming.data, modifier, navController, viewModelProvider, svgImageLoader)(this, index)
                    }
                    item { ShowMainScreenSpacer(modifier)(this) }
                }
            }
            // Leaves 80 dp of blank space below the last section at the end of the scroll.
            Spacer(modifier = modifier.height(80.dp))
        }
    }
    // Placed after the if so the dialog can open over either the grid or the sections.
    QuickAddDialog(viewModel, viewModelProvider, modifier, svgImageLoader)
}

/**
 * Section title; its 20 dp top padding is the only gap between one section's box and the next
 * heading.
 */
@Composable
private fun SectionHeader(title: String, modifier: Modifier) {
    Text(
        text = title,
        modifier = modifier.padding(start = 20.dp, top = 20.dp, bottom = 10.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        fontSize = 24.sp,
        fontFamily = evolventaBoldFamily
    )
}

/**
 * One section's row of cards, or the loading animation while it loads.
 */
@Composable
private fun SectionBox(isLoading: Boolean, background: Color, modifier: Modifier, content: @Composable () -> Unit) {
    // The fixed 290 dp height keeps the box the same size while loading and after, so the sections
    // below do not jump when cards arrive.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(290.dp)
            .background(background)
            .padding(vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // While loading, content is not composed at all; its LazyRow appears only after the flag
        // turns false.
        if (isLoading) LoadingAnimation() else content()
    }
}

/**
 * Search results; reaching the last card loads the next page while the search has one.
 */
@Composable
private fun ResultGrid(
    viewModel: HomeScreenViewModel,
    navController: NavHostController,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    svgImageLoader: ImageLoader
) {
    val search by viewModel.animeSearch.collectAsStateWithLifecycle()
    val items = search.data
    // The full-screen animation shows only for the first page: once items exist, further loads
    // keep the grid visible, e.g. loading true with 25 items still shows the 25 cards.
    if (viewModel.isLoadingSearch.value && items.isEmpty()) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingAnimation() }
        return
    }
    // Adaptive(150.dp) fits as many columns of at least 150 dp as the width allows: on a 360 dp
    // screen 340 dp remain after padding, and (340 + 10) / (150 + 10) rounds down to 2 columns of
    // 165 dp each.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(150.dp),
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(count = items.size, contentType = ListContentTypeSelector(ListNoContentType, items)) { index ->
            val data = items[index]
            // Items are composed lazily, so this runs only when the last card scrolls into view.
            if (index == items.lastIndex) {
                // Keyed on the size: when a page is appended the list grows, the old last card
                // stops being last, and the new last card starts its own effect when it is shown.
                LaunchedEffect(items.size) {
                    if (viewModel.hasNextPage.value && !viewModel._isNextPageLoading.value) {
                        // The flag is set on the composition thread before the request starts, so
                        // another trigger in the meantime sees it and skips; while it stays true
                        // no further page is requested.
                        viewModel._isNextPageLoading.value = true
                        // viewModelScope keeps the load running after the card leaves the
                        // composition and cancels it when the view model is cleared.
                        viewModel.viewModelScope.launch(Dispatchers.IO) { loadNextPage(viewModel) }
                    }
                }
            }
            // In a Box later children draw on top, so the favourite control overlays the card.
            Box {
                ShowTopAnime(data, navController, viewModelProvider, modifier, svgImageLoader)
                // Values become strings here: a score of 8.5f gives "8.5", scored_by 12345.0f
                // gives "12345", and a null rating becomes "N/A".
                AddFavorites(
                    mal_id = data.mal_id,
                    title = data.title,
                    score = data.score.toString(),
                    scoredBy = data.scored_by.toInt().toString(),
                    animeImage = data.images.jpg.large_image_url,
                    modifier = modifier,
                    viewModelProvider = viewModelProvider,
                    rating = data.rating ?: "N/A",
                    status = data.status,
                    secondName = data.title_japanese,
                    airedFrom = data.aired.from,
                    type = data.type,
                    imageLoader = svgImageLoader
                )
            }
        }
    }
}

/**
 * The long-press dialog: one toggle row per list (watching, completed, dropped, planned, favorite).
 */
@Composable
private fun QuickAddDialog(
    viewModel: HomeScreenViewModel,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    svgImageLoader: ImageLoader
) {
    val isDialogShown by viewModel.isDialogShown.collectAsStateWithLifecycle()
    val selectedAnimeId by viewModel.selectedAnimeId.collectAsStateWithLifecycle()
    // Nothing is drawn while the flag is false; when it is true but no list holds the selected id,
    // the lookup below also returns without a dialog. Search results are checked first, so their
    // copy wins when an id is also in a section.
    if (!isDialogShown) return
    // The pressed card is in the results or in one of the sections
    val data = listOf(viewModel.animeSearch, viewModel.topTrendingAnime, viewModel.topAiringAnime,
        viewModel.topUpcomingAnime).flatMap { it.value.data }
        .firstOrNull { it.mal_id == selectedAnimeId } ?: return
    val daoViewModel = viewModelProvider[DaoViewModel::class.java]
    // Dialog calls onDismissRequest on a back press or a tap outside; hiding it is left to the
    // view model.
    Dialog(onDismissRequest = { viewModel.onDialogDismiss() }) {
        Column(
            modifier = modifier
                .clip(RoundedCornerShape(20.dp))
                .background(MaterialTheme.colorScheme.onPrimary)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            Text(
                text = data.title,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 22.sp,
                fontFamily = evolventaBoldFamily
            )
            // Each row takes a click action, an icon slot and a label slot; icon and label get the
            // same daoViewModel and data, as PlannedIcon and PlannedLabel use to read the stored
            // state.
            AddToDataBaseRow(WatchingToggleClick(daoViewModel, data), modifier,
                { AddToDataBaseRowAddIcon(svgImageLoader, modifier, daoViewModel, data) },
                { WatchingLabelContent(daoViewModel, data) })
            AddToDataBaseRow(AddToDataBaseRowToggleCompleted(daoViewModel, data), modifier,
                { AddToDataBaseRowEyeIcon(svgImageLoader, modifier, daoViewModel, data) },
                { AddToDataBaseRowCompletedText(daoViewModel, data) })
            AddToDataBaseRow(AddToDataBaseRowDroppedAction(daoViewModel, data), modifier,
                { AddToDataBaseRowDroppedIcon(svgImageLoader, modifier, daoViewModel, data).Content() },
                { AddToDataBaseRowDroppedText(daoViewModel, data) })
            AddToDataBaseRow({
                // The toggle is a suspend call, so it is launched on IO in daoViewModel's scope,
                // which outlives the dialog if it closes mid-write.
                daoViewModel.viewModelScope.launch(Dispatchers.IO) { addToDataBaseRowPlannedToggle(daoViewModel, data) }
            }, modifier, { PlannedIcon(svgImageLoader, modifier, daoViewModel, data) }, { PlannedLabel(daoViewModel, data) })
            AddToDataBaseRow(FavoriteToggleClick(daoViewModel, data), modifier,
                { FavoriteIconContent(modifier, daoViewModel, data, svgImageLoader)() },
                { FavoriteLabelContent(daoViewModel, data) })
        }
    }
}

@Composable
private fun AddToDataBaseRow(
    onClick: () -> Unit,
    modifier: Modifier,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon()
        Spacer(modifier = modifier.width(15.dp))
        label()
    }
}

/**
 * Opaque orange that marks both the planned icon and its label while the anime is in the planned
 * list.
 */
private val plannedColor = Color(255, 152, 0, 255)

@Composable
private fun PlannedIcon(svgImageLoader: ImageLoader, modifier: Modifier, daoViewModel: DaoViewModel, data: AnimeSearchData) {
    // The flow starts from false, so until the store answers the icon shows the default primary
    // tint; icon and label each request their own flow.
    val isPlanned by daoViewModel.containsItemIdInCategory(data.mal_id, AnimeStatus.PLANNED.route)
        .collectAsStateWithLifecycle(false)
    Image(
        painter = rememberAsyncImagePainter(R.drawable.bookmarkfilled, imageLoader = svgImageLoader),
        contentDescription = null,
        modifier = modifier.size(25.dp),
        colorFilter = ColorFilter.tint(if (isPlanned) plannedColor else MaterialTheme.colorScheme.primary)
    )
}

@Composable
private fun PlannedLabel(daoViewModel: DaoViewModel, data: AnimeSearchData) {
    val isPlanned by daoViewModel.containsItemIdInCategory(data.mal_id, AnimeStatus.PLANNED.route)
        .collectAsStateWithLifecycle(false)
    Text(
        text = "Planned",
        color = if (isPlanned) plannedColor else MaterialTheme.colorScheme.primary,
        fontSize = 20.sp, fontWeight = FontWeight.Light, textAlign = TextAlign.Center
    )
}
