/*
 * Renders a collapsible "Related anime" section from a nullable list of relations.
 * ExpandableRelated keeps a remembered count of relation groups to show, starting at two. For each
 * shown group it passes the group's label to ShowRelation and each of the group's entries to
 * CurrentRelation. CurrentRelation makes non-manga entries clickable links to the detail route
 * keyed by the entry's id, while manga entries are plain text. A toggle row appears only when
 * there are more than two groups, and it switches the count between two and the full list size.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.detailScreen.model.detailModel.Entry
import com.project.toko.detailScreen.model.detailModel.Relation
import com.project.toko.homeScreen.presentation_layer.homeScreen.navigateToDetailScreen

import kotlin.collections.take

/**
 * Draws one group heading as the label followed by a colon and a space, so a label X appears as
 * "X: ".
 */
@Composable
private fun ShowRelation(relation: String, modifier: Modifier) {
    Row(
        modifier = modifier.padding(start = 20.dp, end = 20.dp, bottom = 5.dp)
    ) {
        Text(
            text = "$relation: ",
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * Draws one entry as "name (type)", and the colour and clickability depend on whether the type
 * string equals "manga" exactly.
 */
@Composable
private fun CurrentRelation(modifier: Modifier, entry: Entry, navController: NavController) {
    // Manga entries are shown without navigation to the detail screen
    if (entry.type != "manga") {
        Row(
            modifier = modifier.padding(start = 20.dp, end = 20.dp, bottom = 5.dp)
        ) {
            Text(
                text = "${entry.name} (${entry.type})",
                modifier = modifier.clickable {
                    navigateToDetailScreen {
                        // The route carries the entry's mal_id, so an id of 5 gives
                        // "detail_screen/5". launchSingleTop stops a second copy of that
                        // destination from being pushed when it is already on top of the back
                        // stack.
                        navController.navigate("detail_screen/${entry.mal_id}") {
                            launchSingleTop = true
                        }
                    }
                },
                color = MaterialTheme.colorScheme.secondary
            )
        }
    } else {
        // This branch has only start padding, uses a different colour and has no click handler, so
        // the entry is shown but cannot be opened.
        Row(
            modifier = modifier.padding(start = 20.dp, bottom = 5.dp)
        ) {
            Text(
                text = "${entry.name} (${entry.type})",
                modifier = modifier,
                color = MaterialTheme.colorScheme.inversePrimary
            )
        }
    }
}

@Composable
fun ExpandableRelated(
    relations: List<Relation>?,
    modifier: Modifier,
    navController: NavController
) {
    // The count is remembered across recompositions and is not keyed to relations, so a new list
    // keeps whatever count was last set.
    var itemsToShow by remember { mutableIntStateOf(2) }
    // Switches between the collapsed count and the full list
    val toggleExpanded: () -> Unit = {
        itemsToShow = if (itemsToShow == 2) relations?.size ?: 0 else 2
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // Both a null list and an empty list skip everything here, which leaves only the trailing
        // spacer.
        if (relations?.isNotEmpty() == true) {
            Box(
                modifier = modifier.height(20.dp)
            )
            Box(
                modifier = modifier
                    .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 0.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = "Related anime",
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = evolventaBoldFamily,
                    textAlign = TextAlign.Start
                )
            }
            if (relations.isNotEmpty()) {
                // animateContentSize animates the column's height change when the toggle adds or
                // removes groups.
                Column(
                    modifier = modifier.animateContentSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // take limits relation groups, not entries, so the collapsed view can show
                    // more than two entry lines. A count larger than the list simply yields all
                    // groups.
                    relations.take(itemsToShow).forEach { relation ->
                        ShowRelation(relation.relation, modifier)
                        relation.entry.forEach { entry ->
                            CurrentRelation(modifier, entry, navController)
                        }
                    }
                }
            }
            // The toggle is shown only for three or more groups. With exactly two groups,
            // expanding would change nothing, so no control appears.
            if ((relations?.size ?: 0) > 2) {
                Column(
                    modifier = modifier
                        .fillMaxWidth(1f)
                        .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A 10dp gap comes first, then a 1dp divider line at 30% opacity, and then the
                    // toggle row.
                    Spacer(
                        modifier = modifier
                            .fillMaxWidth()
                            .height(10.dp)
                    )
                    Spacer(
                        modifier = modifier
                            .fillMaxWidth()
                            .background(MaterialTheme.colorScheme.inversePrimary.copy(alpha = 0.3f))
                            .height(1.dp)
                    )
                    // The row and its text both call the same toggleExpanded, so a tap on either
                    // one flips the state.
                    Row(
                        modifier = modifier
                            .fillMaxWidth()
                            .clickable(onClick = toggleExpanded),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Details",
                            modifier = modifier.clickable(onClick = toggleExpanded),
                            color = MaterialTheme.colorScheme.inversePrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium
                        )
                        // The down arrow shows while collapsed. Because this row needs more than
                        // two groups, the expanded count never equals two, so the up arrow always
                        // marks the expanded state.
                        Icon(
                            imageVector = if (itemsToShow == 2) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                }
            }
        }
    }
    // This spacer sits outside the Column and is always emitted, even when there are no relations.
    Spacer(
        modifier = modifier.height(20.dp)
    )
}
