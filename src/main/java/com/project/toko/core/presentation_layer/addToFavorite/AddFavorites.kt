/*
 * Renders one anime's 30dp status button and a dropdown menu that adds the anime to, or removes it
 * from, the Watching, Completed, Dropped and Planned lists and the favorites. Membership comes
 * from DaoViewModel as Boolean flows. The button collects them in a fixed order and shows the icon
 * of the first list that holds the id, while each menu item collects its own flows for its label
 * and trailing icon. Tapping the button sets the shared isExpanded state that opens the menu. A
 * menu click re-reads membership on an IO coroutine and then removes or adds a row built from the
 * parameters, and the flows re-emitting redraw both the menu and the button.
 */
package com.project.toko.core.presentation_layer.addToFavorite

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import com.project.toko.R
import com.project.toko.core.presentation_layer.theme.FontDefaultHeader
import com.project.toko.core.presentation_layer.theme.lightGreen
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Each text parameter is copied into the rows this composable writes, and a null airedFrom or
 * secondName is stored as "N/A". The caller's modifier is applied again to the Column, to every
 * icon and to the menu, so whatever it carries repeats at each level. The imageLoader parameter is
 * used only for the plain add-circle icon.
 */
@Composable
fun AddFavorites(
    mal_id: Int,
    title: String,
    score: String,
    scoredBy: String,
    animeImage: String,

    modifier: Modifier,
    viewModelProvider: ViewModelProvider,
    rating: String, status: String, secondName: String?,
    airedFrom: String?, type: String, imageLoader: ImageLoader
) {

    // Indexing the provider by class returns the DaoViewModel instance it already holds or creates
    // one, so every use of this composable on the same provider reads and writes through one view
    // model.
    val daoViewModel = viewModelProvider[DaoViewModel::class.java]
    // This anime as a row of one list: the menu adds it to, or removes it from, that list only.
    fun animeItemIn(category: String) = AnimeItem(
        category = category,
        id = mal_id,
        animeName = title,
        score = score,
        rating = rating,
        airedFrom = airedFrom ?: "N/A",
        scored_by = scoredBy,
        animeImage = animeImage,
        type = type,
        secondName = secondName ?: "N/A",
        status = status
    )
    // Any status icon sets this to true, and only the menu's dismiss callback sets it back to
    // false. Choosing a menu entry therefore leaves the menu open. It is kept with remember, not
    // rememberSaveable, so it starts closed again after the composable leaves composition or the
    // activity is recreated.
    var isExpanded by remember { mutableStateOf(false) }

    // Loader able to decode SVG drawables
    val context = LocalContext.current
    // Every SVG icon here, on the button and in the menu, is loaded through this loader. The only
    // exception is the fallback add-circle icon, which uses the caller's imageLoader.
    val svgImageLoader = ImageLoader.Builder(context)
        .components {
            add(SvgDecoder.Factory())
        }
        .build()

    // The Box is the parent that the DropdownMenu below positions itself against, and the Column
    // inside it holds the trigger icon.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // End alignment places the single 30dp icon at the right edge of the full-width column,
        // inside 10dp of padding on each side.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The status checks are nested, so a category is consulted only when all earlier ones
            // are false, giving the order Watching, Completed, Dropped, Planned, Favorite. For
            // example, an id that is both Completed and Favorite shows the green eye icon, and the
            // favorite flow is not collected at all while Completed is true.
            val inWatchingList by daoViewModel.containsItemIdInCategory(
                mal_id, AnimeStatus.WATCHING.route
            ).collectAsStateWithLifecycle(initialValue = false)
            // Because the initial value is false, the first frame falls through the chain and can
            // show the add-circle icon until the database emits. collectAsStateWithLifecycle also
            // pauses collection while the lifecycle is below STARTED.
            if (inWatchingList) {
                val watchingIcon = rememberAsyncImagePainter(
                    model = R.drawable.add, imageLoader = svgImageLoader
                )
                Image(
                    painter = watchingIcon,
                    contentDescription = null,
                    modifier = modifier
                        .size(30.dp)
                        .clickable {
                            // The button only opens the menu, and no database write starts here.
                            // The same holds for every status icon below.
                            isExpanded = true
                        },
                    colorFilter = ColorFilter.tint(color = Color.Yellow)
                )
            } else {
                // This flow is collected only while Watching is false. When Watching turns true,
                // this branch leaves composition and its collection stops.
                val inCompletedList by daoViewModel.containsItemIdInCategory(
                    mal_id, AnimeStatus.COMPLETED.route
                ).collectAsStateWithLifecycle(initialValue = false)
                if (inCompletedList) {
                    val completedIcon = rememberAsyncImagePainter(
                        model = R.drawable.eyewhite, imageLoader = svgImageLoader
                    )
                    Image(
                        painter = completedIcon,
                        contentDescription = null,
                        modifier = modifier
                            .size(30.dp)
                            .clickable {
                                isExpanded = true
                            }
                            .fillMaxSize(),
                        colorFilter = ColorFilter.tint(color = lightGreen)
                    )
                } else {
                    // This branch is reached only when both Watching and Completed are false, and
                    // a Dropped id then shows the dropped icon tinted red.
                    val inDroppedList by daoViewModel.containsItemIdInCategory(
                        mal_id, AnimeStatus.DROPPED.route
                    ).collectAsStateWithLifecycle(initialValue = false)
                    if (inDroppedList) {
                        val droppedIcon = rememberAsyncImagePainter(
                            model = R.drawable.dropped, imageLoader = svgImageLoader
                        )
                        Image(
                            painter = droppedIcon,
                            contentDescription = null,
                            modifier = modifier
                                .size(30.dp)
                                .clickable {
                                    isExpanded = true
                                },
                            colorFilter = ColorFilter.tint(color = Color.Red),
                        )
                    } else {
                        // This is the last category checked. A Planned id shows the filled
                        // bookmark icon.
                        val inPlannedList by daoViewModel.containsItemIdInCategory(
                            mal_id, AnimeStatus.PLANNED.route
                        ).collectAsStateWithLifecycle(initialValue = false)
                        if (inPlannedList) {
                            val plannedIcon = rememberAsyncImagePainter(
                                model = R.drawable.bookmarkfilled, imageLoader = svgImageLoader
                            )
                            // The tint is given as red, green, blue and alpha components in 0 to
                            // 255, with full alpha, which makes it an opaque orange.
                            Image(
                                painter = plannedIcon,
                                contentDescription = null,
                                modifier = modifier
                                    .size(30.dp)
                                    .clickable {
                                        isExpanded = true
                                    },
                                colorFilter = ColorFilter.tint(color = Color(255, 152, 0, 255))
                            )
                        } else {
                            // Favorite membership comes from its own id-only query and is checked
                            // only after all four categories have returned false.
                            val inFavoriteList by daoViewModel.containsInFavorite(mal_id)
                                .collectAsStateWithLifecycle(initialValue = false)
                            if (inFavoriteList) {
                                val favoriteIcon = rememberAsyncImagePainter(
                                    model = R.drawable.favorite_touched, imageLoader = svgImageLoader
                                )
                                // This icon has no colorFilter, so the favorite drawable keeps its
                                // own colors.
                                Image(
                                    painter = favoriteIcon,
                                    contentDescription = null,
                                    modifier = modifier
                                        .size(30.dp)
                                        .clickable {
                                            isExpanded = true
                                        })
                            } else {
                                // This is the fallback when the id is in none of the five lists.
                                // It is also the only button icon with a content description.
                                val image = rememberAsyncImagePainter(
                                    model = R.drawable.addpluscircle, imageLoader = imageLoader
                                )
                                Image(painter = image, contentDescription = "Add circle",
                                    modifier = modifier
                                        .size(30.dp)
                                        .clickable {
                                            isExpanded = true
                                        })
                            }
                        }
                    }
                }
            }
        }
        // The size fractions take 15% of the popup's allowed height and 48% of its width, and the
        // offset shifts the menu 40dp left and up. With clippingEnabled set, the popup stays
        // within the screen. onDismissRequest is only invoked while the menu is shown, so its
        // toggle always closes it.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = !isExpanded },
            modifier = modifier
                .background(
                    MaterialTheme.colorScheme.onPrimary
                )
                .fillMaxHeight(0.15f)
                .fillMaxWidth(0.48f),

            offset = DpOffset(
                x = (-40).dp, y = (-40).dp
            ),
            properties = PopupProperties(clippingEnabled = true),

            ) {

            // The four category items share one pattern. The label and the trailing icon each
            // collect their own membership flow starting from false, so a member briefly reads
            // "Add to" with the plus icon until the first emission. The click then re-reads
            // membership before choosing between add and remove. All items use the theme's error
            // color for text and trailing icon.
            DropdownMenuItem(
                text = {
                    val inWatchingList by daoViewModel.containsItemIdInCategory(
                        mal_id, AnimeStatus.WATCHING.route
                    ).collectAsState(initial = false)

                    if (inWatchingList) {
                        Text(text = "Delete from Watching", fontFamily = FontDefaultHeader)
                    } else {
                        Text(text = "Add to Watching", fontFamily = FontDefaultHeader)
                    }
                },
                onClick = {
                    daoViewModel.viewModelScope.launch(Dispatchers.IO) {
                        // firstOrNull takes the flow's first emission at tap time instead of the
                        // composed state value, so the choice follows what is stored. If the flow
                        // completes without emitting, the elvis fallback treats the id as absent
                        // and the row is added.
                        val inWatchingList = daoViewModel.containsItemIdInCategory(
                            mal_id, AnimeStatus.WATCHING.route
                        ).firstOrNull() ?: false

                        // Example: a tap while the id has a Watching row reads true, so the
                        // Watching row from animeItemIn goes to removeFromDataBase. Once the flow
                        // reports false, the next tap sends the same row to addToCategory.
                        if (inWatchingList) {
                            // Removal is keyed by id and category together, so only the Watching
                            // entry goes and the item's other categories remain.
                            daoViewModel.removeFromDataBase(
                                animeItem = animeItemIn(AnimeStatus.WATCHING.route)
                            )
                        } else {
                            // The row is tagged with the category route, and the same id can
                            // hold one row per route.
                            daoViewModel.addToCategory(
                                animeItem = animeItemIn(AnimeStatus.WATCHING.route)
                            )
                        }
                    }
                },
                leadingIcon = null,
                trailingIcon = {
                    val inWatchingList by daoViewModel.containsItemIdInCategory(
                        mal_id, AnimeStatus.WATCHING.route
                    ).collectAsState(initial = false)

                    if (inWatchingList) {
                        // When the id is a member, the trailing icon is the same add drawable the
                        // Watching button shows; otherwise it is a plus circle. Both are drawn at
                        // 15dp through svgImageLoader.
                        val isAdded = rememberAsyncImagePainter(
                            model = R.drawable.add, imageLoader = svgImageLoader
                        )
                        Image(painter = isAdded, contentDescription = null, modifier = modifier.size(15.dp))
                    } else {
                        val isAdded = rememberAsyncImagePainter(
                            model = R.drawable.icons8_add_circle, imageLoader = svgImageLoader
                        )
                        Image(painter = isAdded, contentDescription = null, modifier = modifier.size(15.dp))
                    }
                },
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.error,
                    trailingIconColor = MaterialTheme.colorScheme.error
                )
            )
            // The Completed item has the same structure as Watching, with the COMPLETED route
            // passed to every query and to animeItemIn.
            DropdownMenuItem(
                text = {
                    val inCompletedList by daoViewModel.containsItemIdInCategory(
                        mal_id, AnimeStatus.COMPLETED.route
                    ).collectAsState(initial = false)

                    if (inCompletedList) {
                        Text(text = "Delete from Completed", fontFamily = FontDefaultHeader)
                    } else {
                        Text(text = "Add to Completed", fontFamily = FontDefaultHeader)
                    }
                },
                onClick = {
                    daoViewModel.viewModelScope.launch(Dispatchers.IO) {
                        // The read runs inside a coroutine launched on Dispatchers.IO in
                        // viewModelScope. The read and the following write therefore continue if
                        // this composable leaves composition, and they are cancelled only when the
                        // view model is cleared.
                        val inCompletedList = daoViewModel.containsItemIdInCategory(
                            mal_id, AnimeStatus.COMPLETED.route
                        ).firstOrNull() ?: false

                        // A true read removes the Completed row and a false read adds it, so each
                        // tap flips membership in this one category only.
                        if (inCompletedList) {
                            daoViewModel.removeFromDataBase(
                                animeItem = animeItemIn(AnimeStatus.COMPLETED.route)
                            )
                        } else {
                            daoViewModel.addToCategory(
                                animeItem = animeItemIn(AnimeStatus.COMPLETED.route)
                            )
                        }
                    }
                },
                leadingIcon = null,
                trailingIcon = {
                    val inCompletedList by daoViewModel.containsItemIdInCategory(
                        mal_id, AnimeStatus.COMPLETED.route
                    ).collectAsState(initial = false)

                    if (inCompletedList) {
                        val isAdded = rememberAsyncImagePainter(
                            model = R.drawable.add, imageLoader = svgImageLoader
                        )
                        Image(painter = isAdded, contentDescription = null, modifier = modifier.size(15.dp))
                    } else {
                        val isAdded = rememberAsyncImagePainter(
                            model = R.drawable.icons8_add_circle, imageLoader = svgImageLoader
                        )
                        Image(painter = isAdded, contentDescription = null, modifier = modifier.size(15.dp))
                    }
                },
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.error,
                    trailingIconColor = MaterialTheme.colorScheme.error
                )
            )
            // The Dropped item has the same structure, with the DROPPED route used for the label,
            // the trailing icon and the write.
            DropdownMenuItem(
                text = {
                    val inDroppedList by daoViewModel.containsItemIdInCategory(
                        mal_id, AnimeStatus.DROPPED.route
                    ).collectAsState(initial = false)

                    if (inDroppedList) {
                        Text(text = "Delete from Dropped", fontFamily = FontDefaultHeader)
                    } else {
                        Text(text = "Add to Dropped", fontFamily = FontDefaultHeader)
                    }
                },
                onClick = {
                    daoViewModel.viewModelScope.launch(Dispatchers.IO) {
                        // This is read fresh at tap time, so quick repeated taps each act on
                        // whatever the database reported first for that tap.
                        val inDroppedList = daoViewModel.containsItemIdInCategory(
                            mal_id, AnimeStatus.DROPPED.route
                        ).firstOrNull() ?: false

                        if (inDroppedList) {
                            daoViewModel.removeFromDataBase(
                                animeItem = animeItemIn(AnimeStatus.DROPPED.route)
                            )
                        } else {
                            daoViewModel.addToCategory(
                                animeItem = animeItemIn(AnimeStatus.DROPPED.route)
                            )
                        }
                    }
                },
                leadingIcon = null,
                trailingIcon = {
                    val inDroppedList by daoViewModel.containsItemIdInCategory(
                        mal_id, AnimeStatus.DROPPED.route
                    ).collectAsState(initial = false)

                    if (inDroppedList) {
                        val isAdded = rememberAsyncImagePainter(
                            model = R.drawable.add, imageLoader = svgImageLoader
                        )
                        Image(painter = isAdded, contentDescription = null, modifier = modifier.size(15.dp))
                    } else {
                        val isAdded = rememberAsyncImagePainter(
                            model = R.drawable.icons8_add_circle, imageLoader = svgImageLoader
                        )
                        Image(painter = isAdded, contentDescription = null, modifier = modifier.size(15.dp))
                    }
                },
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.error,
                    trailingIconColor = MaterialTheme.colorScheme.error
                )
            )
            // The Planned item has the same structure, with the PLANNED route used throughout.
            DropdownMenuItem(
                text = {
                    val inPlannedList by daoViewModel.containsItemIdInCategory(
                        mal_id, AnimeStatus.PLANNED.route
                    ).collectAsState(initial = false)

                    if (inPlannedList) {
                        Text(text = "Delete from Planned", fontFamily = FontDefaultHeader)
                    } else {
                        Text(text = "Add to Planned", fontFamily = FontDefaultHeader)
                    }
                },
                onClick = {
                    daoViewModel.viewModelScope.launch(Dispatchers.IO) {
                        // A true read removes the Planned row and anything else adds it. The other
                        // categories' rows are not read or passed here.
                        val inPlannedList = daoViewModel.containsItemIdInCategory(
                            mal_id, AnimeStatus.PLANNED.route
                        ).firstOrNull() ?: false

                        if (inPlannedList) {
                            daoViewModel.removeFromDataBase(
                                animeItem = animeItemIn(AnimeStatus.PLANNED.route)
                            )
                        } else {
                            daoViewModel.addToCategory(
                                animeItem = animeItemIn(AnimeStatus.PLANNED.route)
                            )
                        }
                    }
                },
                leadingIcon = null,
                trailingIcon = {
                    val inPlannedList by daoViewModel.containsItemIdInCategory(
                        mal_id, AnimeStatus.PLANNED.route
                    ).collectAsState(initial = false)

                    if (inPlannedList) {
                        val isAdded = rememberAsyncImagePainter(
                            model = R.drawable.add, imageLoader = svgImageLoader
                        )
                        Image(painter = isAdded, contentDescription = null, modifier = modifier.size(15.dp))
                    } else {
                        val isAdded = rememberAsyncImagePainter(
                            model = R.drawable.icons8_add_circle, imageLoader = svgImageLoader
                        )
                        Image(painter = isAdded, contentDescription = null, modifier = modifier.size(15.dp))
                    }
                },
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.error,
                    trailingIconColor = MaterialTheme.colorScheme.error
                )
            )
            // The Favorite item works like the others but reads and writes the favorite store
            // through containsInFavorite, addToFavorite and removeFromFavorite rather than the
            // category calls.
            DropdownMenuItem(
                text = {
                    val inFavoriteList by daoViewModel.containsInFavorite(mal_id)
                        .collectAsState(initial = false)

                    if (inFavoriteList) {
                        Text(text = "Delete from Favorite", fontFamily = FontDefaultHeader)
                    } else {
                        Text(text = "Add to Favorite", fontFamily = FontDefaultHeader)
                    }
                },
                onClick = {
                    daoViewModel.viewModelScope.launch(Dispatchers.IO) {
                        // This is the same tap-time read as in the category items, but against
                        // containsInFavorite. An empty flow again counts as not favorite.
                        val inFavoriteList =
                            daoViewModel.containsInFavorite(mal_id).firstOrNull() ?: false

                        // Both branches build an identical FavoriteItem, with category set to the
                        // FAVORITE route and the nullable fields defaulted to "N/A" as in
                        // animeItemIn. Only the view model call differs.
                        if (inFavoriteList) {
                            daoViewModel.removeFromFavorite(
                                FavoriteItem(
                                    id = mal_id,
                                    animeName = title,
                                    score = score,
                                    rating = rating,
                                    airedFrom = airedFrom ?: "N/A",
                                    scored_by = scoredBy,
                                    animeImage = animeImage,
                                    type = type,
                                    secondName = secondName ?: "N/A",
                                    status = status,
                                    category = AnimeStatus.FAVORITE.route
                                )
                            )
                        } else {
                            // FavoriteItem is keyed by id alone, so one id maps to at most one
                            // favorite entry, unlike the per-route category rows.
                            daoViewModel.addToFavorite(
                                FavoriteItem(
                                    id = mal_id,
                                    animeName = title,
                                    score = score,
                                    rating = rating,
                                    airedFrom = airedFrom ?: "N/A",
                                    scored_by = scoredBy,
                                    animeImage = animeImage,
                                    type = type,
                                    secondName = secondName ?: "N/A",
                                    status = status,
                                    category = AnimeStatus.FAVORITE.route
                                )
                            )
                        }
                    }
                },
                leadingIcon = null,
                trailingIcon = {
                    val inFavoriteList by daoViewModel.containsInFavorite(mal_id)
                        .collectAsState(initial = false)

                    if (inFavoriteList) {
                        // These are the same membership icons as in the category items, driven by
                        // the favorite flow instead of a category query.
                        val isAdded = rememberAsyncImagePainter(
                            model = R.drawable.add, imageLoader = svgImageLoader
                        )
                        Image(painter = isAdded, contentDescription = null, modifier = modifier.size(15.dp))
                    } else {
                        val isAdded = rememberAsyncImagePainter(
                            model = R.drawable.icons8_add_circle, imageLoader = svgImageLoader
                        )
                        Image(painter = isAdded, contentDescription = null, modifier = modifier.size(15.dp))
                    }
                },
                colors = MenuDefaults.itemColors(
                    textColor = MaterialTheme.colorScheme.error,
                    trailingIconColor = MaterialTheme.colorScheme.error
                )
            )
        }
    }
}
