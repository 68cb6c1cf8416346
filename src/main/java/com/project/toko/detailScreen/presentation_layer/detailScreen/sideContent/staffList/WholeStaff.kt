/*
 * Shows every staff member of an anime in a scrollable, adaptive grid of cards. ShowWholeStaff
 * collects the view model's staff list as lifecycle-aware state and builds one SingleStaffMember
 * card per entry, between a top and a bottom spacer. After the grid it emits a BackArrow header
 * with no wrapping layout, so the caller's container decides where the header sits relative to the
 * grid. Tapping a card pushes that person's staff route. Tapping the header goes to the anime's
 * detail route and removes the whole-staff route from the back stack. Each card slides in once,
 * after it is first composed.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.sideContent.staffList

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.project.toko.core.presentation_layer.navigation.Screen
import com.project.toko.core.presentation_layer.theme.backArrowCastColor
import com.project.toko.core.presentation_layer.theme.backArrowSecondCastColor
import com.project.toko.core.presentation_layer.theme.darkBackArrowCastColor
import com.project.toko.core.presentation_layer.theme.darkBackArrowSecondCastColor
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.detailScreen.model.staffModel.Person
import com.project.toko.detailScreen.viewModel.DetailScreenViewModel

@Composable
fun ShowWholeStaff(
    navController: NavController,
    viewModel : DetailScreenViewModel,
    modifier: Modifier,
    isInDarkTheme: () -> Boolean
) {
    // Collection pauses while the lifecycle is below STARTED, and each newly emitted list
    // recomposes the grid.
    val staffState by viewModel.staffList.collectAsStateWithLifecycle()

    // Adaptive cells fit as many columns of at least 265 dp as the width allows, counting the 16
    // dp spacing. For example, 600 dp gives (600 + 16) / (265 + 16) ≈ 2.19, so 2 columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(265.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        modifier = modifier
            .background(MaterialTheme.colorScheme.primary)
    ) {
        // The item has no span, so this spacer fills only one cell of the first row, and in a
        // multi-column layout the first card sits beside it.
        item {
            Spacer(modifier = modifier.height(70.dp))
        }
        // Each entry supplies its person and the list of positions that person held.
        items(staffState) { staff ->
            SingleStaffMember(
                person = staff.person,
                positions = staff.positions,
                navController = navController,
                modifier = modifier
            )
        }
        item {
            Spacer(modifier = modifier.height(50.dp))
        }
    }

    // When the anime details are not yet loaded, the id falls back to 0, which gives the route
    // "detail_screen/0".
    BackArrow(
        modifier = modifier,
        navController = navController,
        detailScreenMalId = viewModel.animeDetails.value?.mal_id ?: 0,
        isInDarkTheme = isInDarkTheme
    )
}

@Composable
private fun BackArrow(
    modifier: Modifier,
    navController: NavController,
    detailScreenMalId: Int,
    isInDarkTheme: () -> Boolean
) {

    // isInDarkTheme is a lambda read during composition. Both values are brushes and are passed to
    // background(brush = ...).
    val arrowBackgroundCastColor = if ( isInDarkTheme() ) darkBackArrowCastColor else backArrowCastColor
    val arrowBackgroundSecondCastColor = if ( isInDarkTheme() ) darkBackArrowSecondCastColor else backArrowSecondCastColor

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This 40 dp spacer pushes the header below the top edge of whatever container holds it.
        Spacer(
            modifier = modifier.height(40.dp)
        )

        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    brush = arrowBackgroundCastColor
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The literal's leading and trailing spaces widen the underlined, clickable text area
            // beyond the visible "<    Staff" label.
            Text(
                "   <    Staff                         ",
                modifier = modifier.clickable {
                    // launchSingleTop stops a second copy of the detail screen from stacking if it
                    // is already on top.
                    navController.navigate(route = "detail_screen/${detailScreenMalId}"){
                        launchSingleTop = true
                        // With inclusive set, the whole-staff destination is popped along with
                        // everything above it. As a result, Back from the detail screen does not
                        // return here.
                        popUpTo(
                            route = Screen.DetailOnWholeStaff.route
                        ) {
                            inclusive = true
                        }
                    }
                },
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = evolventaBoldFamily,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Start
            )
        }

        // This accent bar under the header takes 70% of the width and 2% of the height available
        // to the column.
        Box(
            modifier = modifier
                .fillMaxWidth(0.7f)
                .fillMaxHeight(0.02f)
                .background(
                    brush = arrowBackgroundSecondCastColor
                )
        )

        Spacer(modifier = modifier.height(20.dp))
    }
}

@Composable
private fun SingleStaffMember(
    person: Person,
    positions: List<String>,
    navController: NavController,
    modifier: Modifier
) {
    // Starting at false gives AnimatedVisibility a false-to-true change, so the card animates in
    // instead of appearing at once.
    var isVisible by remember {
        mutableStateOf(false)
    }
    // Coil loads the JPG URL asynchronously and keeps the painter across recompositions of this
    // card.
    val painter = rememberAsyncImagePainter(model = person.images.jpg.image_url)

    // For example, ["Director", "Storyboard"] becomes "Director, Storyboard".
    val stringPositions = positions.joinToString(separator = ", ")

    AnimatedVisibility(
        visible = isVisible,
        enter = slideInHorizontally(animationSpec = tween(500)),
        exit = slideOutHorizontally(animationSpec = tween(500)),
    ) {
        Box(
            modifier = modifier.clickable {
                // This navigation has no popUpTo, so the staff detail screen is pushed on top and
                // Back returns to this grid.
                navController.navigate(route = "detail_on_staff/${person.mal_id}")
            },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // LEFT SIDE (PICTURE)
                Column(
                    modifier = modifier.padding(
                        horizontal = 10.dp,
                        vertical = 2.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // FillBounds stretches the image to exactly 100 by 150 dp and ignores its
                    // aspect ratio.
                    Image(
                        painter = painter,
                        contentDescription = person.name,
                        modifier = modifier
                            .size(width = 100.dp, height = 150.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        contentScale = ContentScale.FillBounds
                    )
                }

                // RIGHT SIDE (TEXT)
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // maxLines = 1 with ellipsis keeps long names to a single line, so every
                    // card's text column starts the same way.
                    Text(
                        text = person.name,
                        modifier = modifier,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = evolventaBoldFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The fixed 60 dp height caps how much of a long positions string shows before
                    // it is cut off.
                    Row(
                        modifier = modifier
                            .fillMaxWidth(0.7f)
                            .height(60.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = stringPositions,
                            modifier = Modifier,
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 16.sp,
                            overflow = TextOverflow.Ellipsis,
                            minLines = 1
                        )
                    }
                }
            }
        }
    }

    // The effect runs after the first composition and flips isVisible, which starts the 500 ms
    // slide-in. The remembered flag is not keyed on person, so once a card is visible, a later
    // change of person only sets it to true again and does not replay the animation.
    LaunchedEffect(person) {
        isVisible = true
    }
}
