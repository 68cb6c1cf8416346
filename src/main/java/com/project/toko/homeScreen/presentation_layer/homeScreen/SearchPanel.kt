/*
 * Builds the home screen's search area in Compose: a header that opens the drawer, a search field,
 * a tab row that expands into a pager of filter pickers (types, genres, rating, score, order), and
 * the result grid from GridAdder. The view model's switchIndicator Boolean state is shared through
 * the whole tree. MainScreen reruns mainScreenInitialLoad whenever that Boolean flips, and the
 * search icon flips it. Every picker receives the same state through a lambda and passes it on to
 * its helper function together with the chosen value. Pull-to-refresh calls mainScreenReload with
 * the current search text.
 */
package com.project.toko.homeScreen.presentation_layer.homeScreen

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.project.toko.R
import com.project.toko.core.presentation_layer.pullToRefpresh.PullToRefreshLayout
import com.project.toko.core.presentation_layer.theme.darkSearchBarColor
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.core.presentation_layer.theme.iconColorInSearchPanel
import com.project.toko.core.presentation_layer.theme.searchBarColor
import com.project.toko.homeScreen.model.linkChangerModel.getMinMaxScore
import com.project.toko.homeScreen.model.tabRow.returnListOfTabItems
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
@ExperimentalLayoutApi
fun MainScreen(
    navController: NavHostController,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    isInDarkTheme: () -> Boolean,
    drawerState: DrawerState,
    svgImageLoader: ImageLoader,
){
    // ViewModelProvider returns the instance already held in its store, or creates one, so this
    // screen shares one HomeScreenViewModel with any other caller using the same provider.
    val model: HomeScreenViewModel = viewModelProvider[HomeScreenViewModel::class.java]
    // Collection pauses while the lifecycle is below STARTED; each new value recomposes the screen
    // and is shown in the text field.
    val searchText by model.searchText.collectAsStateWithLifecycle()
    // Holds the view model's own MutableState, so reads and writes here and in the pickers all go
    // to the same object.
    val switchIndicator = remember { model.switchIndicator }
    val coroutineScope = rememberCoroutineScope()
    val extraContext = LocalContext.current // need extra context for pass into function.

    // Reading isLoadingSearch.value during composition subscribes this screen, so the refresh
    // indicator is rebuilt from the loading flag each time it changes.
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = model.isLoadingSearch.value)

    // Runs once on first composition and again on every flip of switchIndicator; a flip while a
    // load is still running cancels that load before starting the new one on the IO dispatcher.
    LaunchedEffect(switchIndicator.value) {
        withContext(Dispatchers.IO) {
            mainScreenInitialLoad(switchIndicator, model, extraContext)
        }
    }

    // Receives the whole screen content, a reload callback and the swipe state that drives its
    // indicator.
    PullToRefreshLayout(
        composable = {
            Column(
                modifier = modifier.background(MaterialTheme.colorScheme.primary)) {
                // A 10dp strip in the header colour sits above the rounded header, so the header's
                // top edge has no visible gap.
                Spacer(modifier = modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .background(MaterialTheme.colorScheme.error))
                // Fixed 140dp header with only the bottom corners rounded; it holds the drawer
                // icon and the logo.
                Column(
                    modifier = modifier
                        .clip(
                            RoundedCornerShape(
                                bottomStart = 20.dp,
                                bottomEnd = 20.dp
                            )
                        )
                        .height(140.dp)
                        .shadow(
                            elevation = 20.dp
                        )
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.error)
                        .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 0.dp)
                ) {
                    Row(verticalAlignment = Alignment.Bottom) {
                        // DrawerState.open() is a suspend function, so the click has to launch it
                        // in the composition's coroutine scope.
                        Icon(
                            imageVector = Icons.Filled.Menu,
                            modifier = modifier
                                .size(30.dp)
                                .clickable { coroutineScope.launch { drawerState.open() } },
                            tint = MaterialTheme.colorScheme.inversePrimary,
                            contentDescription = null
                        )
                        // The logo is loaded with Coil's default loader and tinted with the
                        // theme's secondary colour at 80% alpha.
                        Image(painter = rememberAsyncImagePainter(R.drawable.tokominilogo),
                            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.secondary),
                            modifier = modifier.height(50.dp).width(70.dp), contentDescription = null,
                            alpha = 0.8f)
                    }
                }
                // Search bar
                Row(
                    modifier = modifier
                        .wrapContentSize()
                        .padding(top = 10.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .background(if (isInDarkTheme()) darkSearchBarColor else searchBarColor),
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // Every keystroke goes to onSearchTextChange, and the field shows only what
                    // comes back through searchText, so the view model controls the text. The
                    // suffix image flips switchIndicator, which restarts the load effect above,
                    // and it is loaded through svgImageLoader.
                    OutlinedTextField(
                        value = searchText,
                        onValueChange = model::onSearchTextChange,
                        modifier = modifier
                            .clip(RoundedCornerShape(30.dp))
                            .height(55.dp)
                            .fillMaxWidth(),
                        placeholder = {
                            Text(text = "Search", color = iconColorInSearchPanel)
                        },
                        prefix = {
                            Icon(
                                imageVector = Icons.Filled.Search,
                                contentDescription = null,
                                tint = iconColorInSearchPanel
                            )
                        },
                        suffix = {
                            Image(
                                painter = rememberAsyncImagePainter(
                                    model = R.drawable.search,
                                    imageLoader = svgImageLoader
                                ),
                                contentDescription = null,
                                modifier = modifier
                                    .size(30.dp)
                                    .clickable { switchIndicator.value = !switchIndicator.value }
                            )
                        },
                        singleLine = true,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = iconColorInSearchPanel,
                            focusedPlaceholderColor = iconColorInSearchPanel,
                            unfocusedPlaceholderColor = iconColorInSearchPanel,
                            cursorColor = iconColorInSearchPanel,
                            unfocusedBorderColor = Color.Transparent,
                            focusedBorderColor = Color.Transparent
                        )
                    )
                }

                // The state is passed as a lambda so each picker reads the same MutableState
                // object.
                TabSelectionMenu(model, modifier) { switchIndicator }

                // The grid receives the same switchIndicator lambda and the same image loader as
                // the search bar.
                GridAdder(navController, viewModelProvider, modifier, { switchIndicator },
                    isInDarkTheme = isInDarkTheme,
                    svgImageLoader = svgImageLoader)
            }
        },
        onLoad = {
            model.viewModelScope.launch(Dispatchers.IO) {
                // Launched in viewModelScope on IO, so the reload keeps running after this
                // composition goes away. The search text is wrapped in a new, unremembered state
                // holding the value captured when this lambda was built.
                mainScreenReload(switchIndicator, model, extraContext, mutableStateOf(searchText))
            }
        },
        swipeRefreshState = swipeRefreshState
    )
}

/**
 * Keeps a tab row and a pager in step in both directions. A tap on the selected tab opens or
 * closes the filter menu; a tap on any other tab selects it and opens the menu. The open flag
 * lives in the view model, so the menu's open or closed state outlives this composable.
 */
@Composable
@ExperimentalMaterial3Api
@ExperimentalLayoutApi
@ExperimentalFoundationApi
private fun TabSelectionMenu(
    model: HomeScreenViewModel,
    modifier: Modifier,
    switchIndicator: () -> MutableState<Boolean>
) {
    val isTabMenuOpen = remember { model.isTabMenuOpen }
    var selectedTabIndex by remember {
        mutableIntStateOf(0)
    }
    var sizeOfCurrentComposable by remember { mutableStateOf(IntSize.Zero) }

    // The pager gets one page per tab item through its page-count lambda.
    val tabItems = returnListOfTabItems()
    // remember a PagerState with one page per tab
    val pagerState = rememberPagerState { tabItems.size }
    // Selecting a tab animates the pager to the matching page.
    LaunchedEffect(selectedTabIndex) {
        pagerState.animateScrollToPage(selectedTabIndex)
    }
    // After a swipe settles, the landed page becomes the selected tab. The isScrollInProgress
    // check matters: when a tap on tab 3 animates from page 0, currentPage passes 1 and 2 on the
    // way. Without the check, selectedTabIndex would become 1, restarting the effect above and
    // cancelling the animation.
    LaunchedEffect(pagerState.currentPage,
        pagerState.isScrollInProgress
    ) {
        if (!pagerState.isScrollInProgress) selectedTabIndex = pagerState.currentPage
    }

    Row(modifier = modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.primary),
        horizontalArrangement = Arrangement.Center) {
        // Takes 85% of the width and is centred by the surrounding Row; transparent colours let
        // the row's background show through.
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = modifier.fillMaxWidth(0.85f),
            containerColor = Color.Transparent,
            contentColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                if (selectedTabIndex < tabPositions.size) {
                    TabRowDefaults.Indicator(
                        modifier = modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                        color = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                }
            }
        ) {
            tabItems.forEachIndexed { index, item ->
                val selected = index == selectedTabIndex
                // SearchPanelTabItemContent returns a function, which is called here with the
                // tab's content scope as its argument.
                Tab(
                    selected = selected,
                    onClick = {
                        // clicking the open tab again toggles the menu
                        if (selectedTabIndex == index) {
                            isTabMenuOpen.value = !isTabMenuOpen.value
                        } else {
                            selectedTabIndex = index
                            isTabMenuOpen.value = true
                        }
                    },
                    selectedContentColor = MaterialTheme.colorScheme.primary,
                    unselectedContentColor = MaterialTheme.colorScheme.primary,
                    content = { SearchPanelTabItemContent(item, modifier)(this) }
                )
            }
        }
    }
    // This 20dp gap stays even while the menu is closed.
    Spacer(modifier.height(20.dp))
    // if menu is open
    if (isTabMenuOpen.value) {
        // A very soft spring animates the box's size, so opening the menu or moving to a page of a
        // different height resizes slowly.
        Box(modifier = modifier.animateContentSize(
            animationSpec = spring(
                stiffness = Spring.StiffnessVeryLow,
            ),

            )) {
            HorizontalPager(state = pagerState, modifier = modifier
                        .fillMaxWidth()
                        .onSizeChanged { size -> sizeOfCurrentComposable = size }) { page ->
                FlowRow(
                    modifier = modifier
                        .background(MaterialTheme.colorScheme.primary)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                ) {
                    // Pages map to pickers by position: 0 types, 1 genres, 2 rating, 3 the score
                    // pager, 4 order. If two tab items were equal, the earlier branch would win.
                    when (tabItems[page]) {
                        tabItems[0] -> ShowTypes(model, modifier, switchIndicator)
                        tabItems[1] -> ShowGenres(model, modifier, switchIndicator)
                        tabItems[2] -> ShowRating(model, modifier, switchIndicator)
                        tabItems[3] -> ScoreBar(model, modifier, switchIndicator)
                        tabItems[4] -> ShowOrderBy(model, modifier, switchIndicator)
                        else -> {}
                    }
                }

            }
        }
    }
}

/**
 * Score picker shown as a horizontal pager whose page index is the score itself, with page 0 ("—")
 * standing for no score. The current page is written to model.scoreState on every composition. An
 * effect keyed on that value then sends the score range from getMinMaxScore, along with
 * switchIndicator, to scoreBarDelayedApply on IO.
 */
@Composable
@ExperimentalFoundationApi
private fun ScoreBar(
    model: HomeScreenViewModel,
    modifier: Modifier,
    switchIndicator: () -> MutableState<Boolean>
) {
    val scoreState = model.scoreState
    val items = listOf("—","1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
    val extraItems = 10
    // The pager starts at the stored score, so reopening the tab shows the last pick; there are 11
    // pages in all.
    val pagerState = rememberPagerState(initialPage = scoreState.intValue, pageCount = {items.size})
    // A fling may snap across at most 10 pages, which is enough to go from "—" straight to "10".
    val flingBehavior =
        PagerDefaults.flingBehavior(state = pagerState, pagerSnapDistance = PagerSnapDistance
            .atMost(extraItems))
    var color: Color
    val currentPageScore = items[pagerState.currentPage]
    // Colour bands by label: "1"–"3" red, "4"–"6" orange, "7"–"10" the theme's onPrimaryContainer,
    // and "—" 30%-alpha black. Example: page 5 gives "5", which is orange Color(255, 160, 0).
    color = when (currentPageScore) {
            items[1], items[2], items[3] -> Color(255, 77, 87)
            items[4], items[5], items[6] -> Color(255, 160, 0)
            items[7], items[8], items[9], items[10] -> MaterialTheme.colorScheme.onPrimaryContainer
            else -> Color(0f, 0f, 0f, 0.3f)
        }
    // also adding circle at background with color of current widget.
    val circleRadiusPadding = 75.dp
    // Recomputed from the current page on every recomposition; the effect below uses the value
    // from the composition that last started it.
    val validRanges = getMinMaxScore(pagerState.currentPage)
    // currentPage changes while a swipe passes intermediate pages, not only when it settles. Each
    // change alters the effect key below and cancels the scoreBarDelayedApply call that is still
    // running.
    scoreState.intValue = pagerState.currentPage
    // 110dp of horizontal content padding leaves room for the neighbouring numbers to show on both
    // sides of the centred page.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.height(200.dp).drawBehind { drawCircle(color, radius = circleRadiusPadding.toPx()) },
        contentPadding = PaddingValues(horizontal = 110.dp)
        , flingBehavior = flingBehavior ) { index ->
        // default color will be this one: rgb (189, 189, 189)
        val color = if (pagerState.currentPage == index) MaterialTheme.colorScheme.primary else Color(189,
            189, 189
        )
        Box(
            modifier = modifier
                .fillMaxSize(), contentAlignment = Alignment.Center){
            // The centred number is 100sp extra bold and the others are 80sp bold; one line with
            // visible overflow keeps "10" from being clipped at the larger size.
            Text(text = items[index], modifier = modifier, color = color, fontSize
                = if(pagerState.currentPage == index) 100.sp else 80.sp, fontWeight = if
                (pagerState.currentPage == index) FontWeight.ExtraBold else FontWeight
                .Bold, fontFamily = evolventaBoldFamily, overflow =
            TextOverflow.Visible, maxLines = 1)
        }
    }
    LaunchedEffect(scoreState.intValue) {
        withContext(Dispatchers.IO) {
            scoreBarDelayedApply(model, validRanges, switchIndicator)
        }
    }
}


/**
 * Genre chips where each genre carries its own isSelected state, so several genres can be selected
 * at once. Taps run tapGenre on IO in rememberCoroutineScope, unlike the other pickers, which use
 * viewModelScope. That scope is cancelled when this composable leaves composition, for example
 * when the menu closes or the page is disposed.
 */
@Composable
@ExperimentalMaterial3Api
@ExperimentalLayoutApi
private fun ShowGenres(model : HomeScreenViewModel, modifier: Modifier, switchIndicator: () -> MutableState<Boolean>){
    val gen by model.selectedGenre.collectAsStateWithLifecycle()
    val coroutineScope = rememberCoroutineScope()
    // fillMaxSize followed by height(310.dp) gives a 310dp-tall scrolling box around the chips.
    Box(modifier
        .fillMaxSize()
        .height(310.dp)
        .verticalScroll(rememberScrollState())) {
        FlowRow(horizontalArrangement = Arrangement.Center) {
            gen.forEach { genre ->
                val onClick: () -> Unit = {
                    coroutineScope.launch (Dispatchers.IO) {
                    tapGenre(genre, model, switchIndicator)
                }
                }

                // The selection lambda reads the genre's own state, so only the chip whose flag
                // changes changes colour.
                ButtonCreator(genre.name, onClick,
                    { genre.isSelected.value }, modifier)
                Spacer(modifier = modifier
                    .width(8.dp)
                    .height(50.dp))
            }
        }
    }
}

/**
 * Rounded button with a label, coloured by the isSelected lambda, which is read twice per
 * composition: once for the background and once for the text. The caller's modifier goes on the
 * text; the clickable box starts from a fresh Modifier.
 */
@Composable
private fun ButtonCreator(
    genre: String,
    onClick: () -> Unit,
    isSelected: () -> Boolean,
    modifier: Modifier
) {
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(
                if (isSelected()) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.primaryContainer
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = genre,
            modifier = modifier.padding(8.dp),
            color = if (isSelected()) MaterialTheme.colorScheme.outlineVariant else MaterialTheme.colorScheme.onPrimary,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
    }
}


/**
 * Single-choice rating picker: a chip is selected only when its rating equals the view model's
 * selectedRating. Taps run showRatingAndAddParams in viewModelScope on IO, so the work continues
 * after the menu closes. The chips sit in a plain Row and do not wrap.
 */
@Composable
@ExperimentalMaterial3Api
@ExperimentalLayoutApi
private fun ShowRating(model: HomeScreenViewModel, modifier: Modifier, switchIndicator: () -> MutableState<Boolean>) {
    val ratingList = model.ratingList.collectAsStateWithLifecycle()
    val selectedRating = model.selectedRating.collectAsStateWithLifecycle()

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        ratingList.value.forEach { rating ->
            val onClick: () -> Unit = {
                model.viewModelScope.launch(Dispatchers.IO) {
                    showRatingAndAddParams(model, rating, switchIndicator)
                }
            }
            ButtonCreator(
                genre = rating.ratingName,
                onClick = onClick,
                isSelected = { (rating == selectedRating.value) },
                modifier
            )
            Spacer(modifier = modifier
                .width(8.dp)
                .height(50.dp))
        }
    }

}

/**
 * Single-choice type picker with the same selection rule and launch pattern as the rating picker,
 * but laid out in a FlowRow so the chips wrap onto new lines.
 */
@Composable
@ExperimentalMaterial3Api
@ExperimentalLayoutApi
private fun ShowTypes(model: HomeScreenViewModel, modifier: Modifier,
                      switchIndicator: () -> MutableState<Boolean>){
    val typeList = model.typeList.collectAsStateWithLifecycle()
    val selectedType = model.selectedType.collectAsStateWithLifecycle()

    FlowRow(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center){
        typeList.value.forEach { type ->
            val onClick: () -> Unit = {
                model.viewModelScope.launch(Dispatchers.IO) {
                    showTypesAndAddParams(model, type, switchIndicator)
                }
            }
            ButtonCreator(genre = type.typeName, onClick = onClick, isSelected = { (type
                    ==  selectedType.value) }, modifier = modifier)
            Spacer(modifier = modifier.width(8.dp).height(50.dp))
        }
    }
}

/**
 * Single-choice sort picker: each chip shows its orderBy text and is selected when it equals
 * selectedOrderBy. Taps run showOrderByAndAddParams in viewModelScope on IO.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
@ExperimentalLayoutApi // FlowRow
private fun ShowOrderBy(model: HomeScreenViewModel, modifier: Modifier,
                        switchIndicator: () -> MutableState<Boolean>) {
    val oB = model.orderByList.collectAsStateWithLifecycle()
    val selectedOrderBy = model.selectedOrderBy.collectAsStateWithLifecycle()
    FlowRow(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
       oB.value.forEach { orderBy ->
            val onClick: () -> Unit = {
                model.viewModelScope.launch(Dispatchers.IO) {
                    showOrderByAndAddParams(model, orderBy, switchIndicator)
                }
            }
            ButtonCreator(genre = orderBy.orderBy,
                onClick = onClick,
                isSelected = { (orderBy == selectedOrderBy.value) },
                modifier)
            Spacer(modifier = modifier.width(8.dp).height(50.dp))
        }
    }
}
