/*
 * Draws the row of action buttons on the detail screen for the anime held by
 * DetailScreenViewModel, and holds helpers that turn scores into text. Both view models come from
 * the shared ViewModelProvider. The collected animeDetails state is passed as a whole to the
 * toggle helpers, the share action and the dropdown content. The favorite and planned icons follow
 * whatever the DaoViewModel flows emit for the current mal_id. The dropdown's visibility lives
 * only in the remembered isExpanded flag, which the last button sets and the menu's dismiss
 * request clears.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import com.project.toko.R
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.viewModel.DetailScreenViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Composable
fun AddToFavorites(
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    isDarkTheme: () -> Boolean,
    svgImageLoader: ImageLoader
) {
    val detailScreenViewModel = viewModelProvider[DetailScreenViewModel::class.java]
    val daoViewModel = viewModelProvider[DaoViewModel::class.java]
    // Passing this State object, not its value, lets the click handlers read the latest details
    // when they run rather than the value seen at composition.
    val animeData = detailScreenViewModel.animeDetails.collectAsStateWithLifecycle()
    // Kept in remember, so the flag survives recomposition but resets when this composable leaves
    // the composition.
    var isExpanded by remember { mutableStateOf(value = false) }
    val context = LocalContext.current
    val threeDotsDrawable = if (isDarkTheme()) R.drawable.three_dots_white else R.drawable.three_dots_gray
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    )
    {
        IconButton(onClick = {
            detailScreenViewModel.viewModelScope.launch {
                // Runs in the detail view model's scope, so the coroutine is cancelled when that
                // view model is cleared, not when this composable leaves the screen.
                toggleFavorite(daoViewModel, animeData)
            }
        }, modifier = modifier.weight(1f)) {
            // Falls back to id 0 while details are null. The flow is collected inside the button
            // content, and the icon shows as not favorite until its first emission. A non-favorite
            // icon is tinted with onError; a favorite one keeps its own colours.
            val isFavorite by daoViewModel.containsInFavorite(animeData.value?.mal_id ?: 0).collectAsStateWithLifecycle(false)
            Image(
                painter = rememberAsyncImagePainter(
                    model = if (isFavorite) R.drawable.favorite_touched else R.drawable.favorite_untouched,
                    imageLoader = svgImageLoader
                ),
                contentDescription = null,
                colorFilter = if (isFavorite) null else ColorFilter
                    .tint(MaterialTheme.colorScheme.onError)
            )
        }
        IconButton(onClick = {
            detailScreenViewModel.viewModelScope.launch {
                togglePlanned(daoViewModel, animeData)
            }
        }, modifier = modifier.weight(1f)) {
            // Uses the same id-0 fallback and a false initial value as the favorite check, scoped
            // to the PLANNED category's route.
            val isMarkedAsPlanned by daoViewModel.containsItemIdInCategory(
                animeData.value?.mal_id ?: 0, AnimeStatus.PLANNED.route
            ).collectAsStateWithLifecycle(initialValue = false)
            Image(
                painter = rememberAsyncImagePainter(
                    model = R.drawable.bookmarkfilled,
                    imageLoader = svgImageLoader
                ),
                contentDescription = null,
                colorFilter = if (isMarkedAsPlanned) ColorFilter.tint(Color(0xFFFF9800)) else ColorFilter.tint(MaterialTheme.colorScheme.onError)
            )
        }
        // The share button is added only when a non-empty url exists. Without it the row has three
        // weighted slots instead of four.
        if (animeData.value?.url?.isNotEmpty() == true)
            IconButton(
                onClick = {},
                modifier = modifier.weight(1f)
            ) {
                Image(painter = rememberAsyncImagePainter(
                    model = R.drawable.links, imageLoader = svgImageLoader
                ),
                    contentDescription = null,
                    modifier = modifier
                        .clickable {
                            // shareAction returns a function, and the trailing parentheses call it
                            // at once on each click.
                            shareAction(context, animeData)()
                        }, colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onError)
                )
            }
        IconButton(
            onClick = {
                detailScreenViewModel.viewModelScope.launch(Dispatchers.IO) {
                    isExpanded = true
                }
            },
            modifier = modifier.weight(1f)
        ) {
            Image(painter = rememberAsyncImagePainter(
                model = threeDotsDrawable, imageLoader = svgImageLoader
            ),
                contentDescription = null
            )
            // Height and width are fractions of the space available to the menu, 15% and 48%.
            DropdownMenu(
                expanded = isExpanded,
                onDismissRequest = {
                    isExpanded = false
                }, modifier = modifier
                    .fillMaxHeight(0.15f)
                    .fillMaxWidth(0.48f)
                    .background(MaterialTheme.colorScheme.onPrimary)
            )
            {
                // Builds the content object from the same view models and state, then calls its
                // invoke inside the menu's content scope.
                with(AddToFavoritesDropdownContent(modifier, daoViewModel, animeData, detailScreenViewModel, svgImageLoader)) { invoke() }
            }
        }
    }
}

// Formats with one decimal place and drops a trailing ".0".
fun formatScoredBy(score: Float) = when (score) {
    // A score of exactly zero means no score, so "N/A" is returned instead of "0".
    0f -> "N/A"
    else -> String.format(Locale.US, "%.1f", score).let {
        // For example, 8.0f formats to "8.0" and becomes "8", while 7.46f becomes "7.5". Locale.US
        // already gives a dot as the decimal mark.
        if (it.endsWith(".0")) it.substring(0, it.length - 2) else it.replace(",", ".")
    }
}

/**
 * No rounding is done here, so 8.5f gives "8.5". Both null and 0f give "N/A".
 */
fun formatScore(score: Float?) =
    if (score == null || score == 0f) "N/A" else score.toString()

/** Extension form of [formatScore]; the JVM name keeps it apart from the plain one. */
@JvmName("formatScoreExt")
fun Float?.formatScore() = formatScore(this)

/** Extension form of [formatScoredBy]. */
@JvmName("formatScoredByExt")
fun Float.formatScoredBy() = formatScoredBy(this)
