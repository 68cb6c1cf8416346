/*
 * Builds the lists screen from local state. The picked tab decides which of four sources the grid
 * shows. The search text, type and sort flags are remember keys, so any change rebuilds the
 * DaoViewModel flows, which Room then re-emits. Picking an anime list also writes its route into
 * the view model, so the settings drawer's delete targets that list. The cards share
 * selectedAnime, selectedFavorite and isDialogOpen with the screen, which draws the list dialog
 * over everything while isDialogOpen is true.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.ImageLoader
import com.project.toko.core.presentation_layer.addToFavorite.AddFavorites
import com.project.toko.core.presentation_layer.theme.darkSearchBarColor
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.core.presentation_layer.theme.iconColorInSearchPanel
import com.project.toko.core.presentation_layer.theme.searchBarColor
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import kotlinx.coroutines.launch

/**
 * My lists: pick a list, search it, filter by type and sort; a card swipes to delete (anime and
 * favourites also to their list menu) and opens on tap.
 */
@Composable
fun DaoScreen(
    navController: NavController,
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    isInDarkTheme: () -> Boolean,
    drawerState: DrawerState,
    svgImageLoader: ImageLoader
) {
    // The provider gives back the same instance the drawer uses, so the route written below is the
    // one the drawer reads.
    val daoViewModel = viewModelProvider[DaoViewModel::class.java]
    // This scope belongs to the screen's composition; here it only opens the drawer.
    val coroutineScope = rememberCoroutineScope()
    // SelectedListTypeInitializer runs only on the first composition; later recompositions keep
    // the same state.
    val selectedListType = remember(calculation = SelectedListTypeInitializer)
    // "Characters" or "People" while one of them is picked, null while an anime list is.
    val otherList = remember { mutableStateOf<String?>(null) }
    // One search text for all tabs; it stays as typed when the tab changes.
    val searchText = remember { mutableStateOf("") }
    // Null keeps every type; any other value keeps only rows whose type equals it exactly.
    val selectedType = remember { mutableStateOf<String?>(null) }
    // One flag per type option. Each option's icon reads its flag, and every toggle gets all six.
    val isTvSelected = remember { mutableStateOf(false) }
    val isOnaSelected = remember { mutableStateOf(false) }
    val isOvaSelected = remember { mutableStateOf(false) }
    val isMovieSelected = remember { mutableStateOf(false) }
    val isSpecialSelected = remember { mutableStateOf(false) }
    val isMusicSelected = remember { mutableStateOf(false) }
    // One flag per sort option. If more than one is on, searchedAndSorted uses the first in the
    // order alphabetical, score, users, aired.
    val isSortedAlphabetically = remember { mutableStateOf(false) }
    val isSortedByScore = remember { mutableStateOf(false) }
    val isSortedByUsers = remember { mutableStateOf(false) }
    val isAiredFrom = remember { mutableStateOf(false) }
    // True while the list dialog is shown.
    val isDialogOpen = remember { mutableStateOf(false) }
    // The anime card the dialog shows; it starts as an empty placeholder.
    val selectedAnime = remember { mutableStateOf(AnimeItem(0, "", "", "", "", "", "", "", "", "", "")) }
    // The same for the Favorite tab, which holds FavoriteItem rows.
    val selectedFavorite = remember { mutableStateOf(FavoriteItem(0, "", "", "", "", "", "", "", "", "", "")) }
    // True only when no Characters or People tab is picked and the anime tab in use is Favorite.
    val isFavoriteList = otherList.value == null && selectedListType.value == AnimeStatus.FAVORITE

    // The drawer deletes the anime list picked here.
    LaunchedEffect(selectedListType.value) {
        // Runs on the first composition and on each change of list. Picking Characters or People
        // leaves selectedListType alone, so the drawer still targets the last anime list.
        daoViewModel.currentSelectedAnimeListType.value = selectedListType.value.route
    }

    // The page background is the theme's primary colour, white in light mode.
    Column(modifier = modifier
        .fillMaxSize()
        .background(MaterialTheme.colorScheme.primary)) {
        // The header row holds the drawer button and the search field.
        Row(
            modifier = modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // drawerState is the one made in TokoActivator and passed through the nav graph, so
            // this opens the settings drawer.
            Icon(
                imageVector = Icons.Filled.Menu,
                modifier = modifier
                    .size(30.dp)
                    .clickable { coroutineScope.launch { DrawerOpenEffect(drawerState)() } },
                tint = MaterialTheme.colorScheme.onPrimary,
                contentDescription = null
            )
            // The text filters all four lists by name. The background is picked when the field
            // composes, through the isInDarkTheme getter.
            OutlinedTextField(
                value = searchText.value,
                onValueChange = { searchText.value = it },
                modifier = modifier
                    .padding(start = 10.dp)
                    .clip(RoundedCornerShape(30.dp))
                    .background(if (isInDarkTheme()) darkSearchBarColor else searchBarColor)
                    .fillMaxWidth(),
                placeholder = { DaoScreenLabels.searchPlaceholder.Show() },
                leadingIcon = { DaoScreenLabels.searchIcon.Show() },
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = iconColorInSearchPanel,
                    unfocusedTextColor = iconColorInSearchPanel,
                    unfocusedBorderColor = Color.Transparent,
                    focusedBorderColor = Color.Transparent
                )
            )
        }

        // The order fixes the tab indices. A null status marks a tab that is not an anime list,
        // and its name is what otherList stores.
        val lists = listOf(
            "Watching" to AnimeStatus.WATCHING, "Completed" to AnimeStatus.COMPLETED,
            "Dropped" to AnimeStatus.DROPPED, "Planned" to AnimeStatus.PLANNED,
            "Favorite" to AnimeStatus.FAVORITE, "Characters" to null, "People" to null
        )
        // Finds the tab to highlight: otherList 'People' gives 6, and otherList null with
        // COMPLETED gives 1.
        val selectedIndex = lists.indexOfFirst { (name, status) ->
            if (status == null) otherList.value == name
            else otherList.value == null && selectedListType.value == status
        }
        // The tab row scrolls sideways when the seven tabs don't fit.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            edgePadding = 10.dp
        ) {
            // A null-status tab only sets otherList, so selectedListType keeps the last anime
            // list.
            lists.forEachIndexed { index, (name, status) ->
                Tab(
                    selected = index == selectedIndex,
                    onClick = {
                        if (status == null) otherList.value = name
                        else {
                            // Cleared first, so the anime tab regains the highlight in the same
                            // click.
                            otherList.value = null
                            // This change restarts the LaunchedEffect above, which passes the
                            // route to the drawer.
                            selectedListType.value = status
                        }
                    },
                    text = { Text(name, fontFamily = evolventaBoldFamily) }
                )
            }
        }

        // Type and sort options only change the anime lists and favourites.
        if (otherList.value == null) {
            // The type row scrolls sideways; it and the sort row appear only for anime lists and
            // favourites.
            Row(modifier.horizontalScroll(rememberScrollState())) {
                // Each toggle gets getters for the MutableState objects, not their values, so it
                // works with current state on click. The icon gets a getter for its own flag.
                DaoOption(TvSelectionToggle(isTvSelected = { isTvSelected }, selectedType = { selectedType },
                    isMovieSelected = { isMovieSelected }, isOnaSelected = { isOnaSelected }, isOvaSelected = { isOvaSelected },
                    isSpecialSelected = { isSpecialSelected }, isMusicSelected = { isMusicSelected }),
                    { TvIconImage({ isTvSelected }, svgImageLoader, modifier)() }, DaoScreenLabels.tvLabel, modifier)
                // The ONA option is wired the same way, with its own state first.
                DaoOption(OnaSelectionToggle(isOnaSelected = { isOnaSelected }, selectedType = { selectedType },
                    isMovieSelected = { isMovieSelected }, isTvSelected = { isTvSelected }, isOvaSelected = { isOvaSelected },
                    isSpecialSelected = { isSpecialSelected }, isMusicSelected = { isMusicSelected }),
                    { OnaIconImage({ isOnaSelected }, svgImageLoader, modifier)() }, DaoScreenLabels.onaLabel, modifier)
                // The OVA option is wired the same way.
                DaoOption(OvaSelectionToggle(isOvaSelected = { isOvaSelected }, selectedType = { selectedType },
                    isMovieSelected = { isMovieSelected }, isTvSelected = { isTvSelected }, isOnaSelected = { isOnaSelected },
                    isSpecialSelected = { isSpecialSelected }, isMusicSelected = { isMusicSelected }),
                    { OvaIconImage({ isOvaSelected }, svgImageLoader, modifier)() }, DaoScreenLabels.ovaLabel, modifier)
                // The movie option is wired the same way.
                DaoOption(MovieSelectionToggle(isMovieSelected = { isMovieSelected }, selectedType = { selectedType },
                    isOvaSelected = { isOvaSelected }, isTvSelected = { isTvSelected }, isOnaSelected = { isOnaSelected },
                    isSpecialSelected = { isSpecialSelected }, isMusicSelected = { isMusicSelected }),
                    { MovieIconImage({ isMovieSelected }, svgImageLoader, modifier)() }, DaoScreenLabels.movieLabel, modifier)
                // The special option is wired the same way.
                DaoOption(SpecialSelectionToggle(isSpecialSelected = { isSpecialSelected }, selectedType = { selectedType },
                    isOvaSelected = { isOvaSelected }, isMovieSelected = { isMovieSelected }, isTvSelected = { isTvSelected },
                    isOnaSelected = { isOnaSelected }, isMusicSelected = { isMusicSelected }),
                    { SpecialIconImage({ isSpecialSelected }, svgImageLoader, modifier)() }, DaoScreenLabels.specialLabel, modifier)
                // The music option is wired the same way; it is the last in the row.
                DaoOption(MusicSelectionToggle(isMusicSelected = { isMusicSelected }, selectedType = { selectedType },
                    isOvaSelected = { isOvaSelected }, isTvSelected = { isTvSelected }, isOnaSelected = { isOnaSelected },
                    isMovieSelected = { isMovieSelected }, isSpecialSelected = { isSpecialSelected }),
                    { MusicIconImage({ isMusicSelected }, svgImageLoader, modifier)() }, DaoScreenLabels.musicLabel, modifier)
            }
            // The sort row, whose toggles each get getters for all four sort flags.
            Row(modifier.horizontalScroll(rememberScrollState())) {
                // Alphabetical sorting is case-insensitive, by anime name.
                DaoOption(SortAlphabeticallyToggle(isSortedByScore = { isSortedByScore }, isSortedByUsers = { isSortedByUsers },
                    isAiredFrom = { isAiredFrom }, isSortedAlphabetically = { isSortedAlphabetically }),
                    { AlphabeticalSortIcon({ isSortedAlphabetically }, svgImageLoader, modifier)() }, DaoScreenLabels.alphabeticalLabel, modifier)
                // Score is sorted as a number, highest first; text that doesn't parse goes last.
                DaoOption(ScoreSortClick(isSortedByUsers = { isSortedByUsers }, isSortedAlphabetically = { isSortedAlphabetically },
                    isAiredFrom = { isAiredFrom }, isSortedByScore = { isSortedByScore }),
                    { ScoreSortIcon({ isSortedByScore }, svgImageLoader, modifier)() }, DaoScreenLabels.scoreLabel, modifier)
                // The users count is sorted the same way as score.
                DaoOption(UsersSortClick(isSortedAlphabetically = { isSortedAlphabetically }, isSortedByScore = { isSortedByScore },
                    isAiredFrom = { isAiredFrom }, isSortedByUsers = { isSortedByUsers }),
                    { UsersSortIcon({ isSortedByUsers }, svgImageLoader, modifier)() }, DaoScreenLabels.usersLabel, modifier)
                // The aired start date is sorted as text, earliest first.
                DaoOption(AiredFromSortClick(isSortedAlphabetically = { isSortedAlphabetically }, isSortedByScore = { isSortedByScore },
                    isSortedByUsers = { isSortedByUsers }, isAiredFrom = { isAiredFrom }),
                    { AiredFromSortIcon({ isAiredFrom }, svgImageLoader, modifier)() }, DaoScreenLabels.airedStartDateLabel, modifier)
            }
        }

        // A List compares by content, so flipping any flag changes this remember key: [false,
        // true, false, false] means sort by score.
        val sorts = listOf(isSortedAlphabetically.value, isSortedByScore.value, isSortedByUsers.value, isAiredFrom.value)
        // Each key change builds a new Flow, and collection restarts. The initial empty list shows
        // until Room emits.
        val animeItems by remember(selectedListType.value, searchText.value, selectedType.value, sorts) {
            daoViewModel.filteredAnime(selectedListType.value.route, searchText.value, selectedType.value,
                sorts[0], sorts[1], sorts[2], sorts[3])
        }.collectAsStateWithLifecycle(initialValue = emptyList())
        // Not keyed on the list type, because favourites have a single source.
        val favoriteItems by remember(searchText.value, selectedType.value, sorts) {
            daoViewModel.filteredFavorites(searchText.value, selectedType.value, sorts[0], sorts[1], sorts[2], sorts[3])
        }.collectAsStateWithLifecycle(initialValue = emptyList())
        // Characters and people use only the search text; the type and sort flags don't apply to
        // them.
        val characterItems by remember(searchText.value) { daoViewModel.filteredCharacters(searchText.value) }
            .collectAsStateWithLifecycle(initialValue = emptyList())
        // All four flows are collected while the screen is composed, whichever tab is shown.
        val personItems by remember(searchText.value) { daoViewModel.filteredPeople(searchText.value) }
            .collectAsStateWithLifecycle(initialValue = emptyList())

        // Adaptive fits as many columns of at least 300dp as the width allows: 700dp gives two
        // columns of 350dp. weight(1f) gives the grid the height left under the header.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 300.dp),
            modifier = modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The Characters and People tabs are checked before isFavoriteList, and any other case
            // falls to the anime list.
            when {
                // The item content is built from the current list and called with the grid index.
                otherList.value == "Characters" -> items(count = characterItems.size) { index ->
                    with(CharacterGridItemContent(characterItems, daoViewModel, navController, modifier)) {
                        // Runs with the grid item scope of the enclosing items lambda still in
                        // reach.
                        invoke(index)
                    }
                }
                // Items that share a content type can reuse each other's compositions as the grid
                // scrolls.
                otherList.value == "People" -> items(
                    count = personItems.size,
                    contentType = ShowPersonContentType(ItemsNoContentType, personItems)
                ) { index ->
                    ShowPersonGridItem(personItems, daoViewModel, navController, modifier)(this, index)
                }
                // The favourite card gets selectedFavorite and isDialogOpen, the same holders the
                // dialog below reads.
                isFavoriteList -> items(
                    count = favoriteItems.size,
                    contentType = FavoriteContentTypeAt(FavoriteNoContentType, favoriteItems),
                ) { index ->
                    FavoriteGridItemContent(favoriteItems, selectedFavorite, isDialogOpen, daoViewModel,
                        navController, modifier)(this, index)
                }
                else -> items(
                    count = animeItems.size,
                    contentType = ItemContentTypeAt(ItemsNoContentType, animeItems)
                ) { index ->
                    AnimeGridItemContent(animeItems, selectedAnime, isDialogOpen, daoViewModel, navController,
                        modifier)(this, index)
                }
            }
        }
    }

    // A start swipe on an anime or favourite card opens its list menu here.
    if (isDialogOpen.value) {
        // The arguments are positional, so they must follow AnimeItem's parameter order, and
        // FavoriteItem supplies them in its own field order.
        val item = if (isFavoriteList) with(selectedFavorite.value) {
            AnimeItem(id, animeName, score, scored_by, animeImage, status, rating, secondName, airedFrom, category, type)
        } else selectedAnime.value
        // Dismissing only clears the flag; the selected item stays until it is replaced.
        Dialog(onDismissRequest = { isDialogOpen.value = false }) {
            // A rounded panel in the theme's primary colour, padded by 20dp.
            Column(
                modifier = modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(MaterialTheme.colorScheme.primary)
                    .padding(20.dp)
            ) {
                // The anime's name heads the dialog.
                Text(item.animeName, fontFamily = evolventaBoldFamily, color = MaterialTheme.colorScheme.onPrimary)
                // AddFavorites gets every field of the picked item, and the provider and loader it
                // needs.
                AddFavorites(
                    mal_id = item.id,
                    title = item.animeName,
                    score = item.score,
                    scoredBy = item.scored_by,
                    animeImage = item.animeImage,
                    modifier = modifier,
                    viewModelProvider = viewModelProvider,
                    rating = item.rating,
                    status = item.status,
                    secondName = item.secondName,
                    airedFrom = item.airedFrom,
                    type = item.type,
                    imageLoader = svgImageLoader
                )
            }
        }
    }
}

/**
 * One type or sort option: its icon and label; a tap runs its toggle.
 */
@Composable
private fun DaoOption(
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: Function2<Composer, Int, Unit>,
    modifier: Modifier
) {
    // clickable comes before padding, so the padding is inside the tap area.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon getter given by the caller reads the option's flag, so the icon follows the
        // state.
        icon()
        // 6dp gap between the icon and the label.
        Spacer(modifier.width(6.dp))
        // The label is a composable lambda typed as Function2; Show calls it with currentComposer
        // and 0 for the changed flags.
        label.Show()
    }
}

/**
 * Draws one of the shared lambdas of DaoScreenLabels.
 */
@Composable
private fun Function2<Composer, Int, Unit>.Show() = invoke(currentComposer, 0)
