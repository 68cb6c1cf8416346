/*
 * Draws an anime's characters as clickable rows under a "Cast" heading. Each row shows a portrait,
 * the name, the role and the first voice actor. A text toggle below switches between the short
 * list and the full list by passing the expanded flag to toggleExpanded.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.sideContent.castList

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.detailScreen.model.castModel.CastData
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.toggleExpanded

/**
 * The "Cast" section: four characters with their role and first voice actor, all of them after
 * "Details" is tapped. Tapping a row opens that character. The expanded flag is kept per listId,
 * so another anime starts collapsed. An empty list draws nothing.
 */
@Composable
fun DisplayCast(castList: List<CastData>, navController: NavController, modifier: Modifier, listId: Int) {
    // remember runs before the empty check, so it is called on every composition. Because it is
    // keyed on listId, a new id creates a fresh false flag.
    val isExpanded = remember(listId) { mutableStateOf(false) }
    if (castList.isEmpty()) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Cast",
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = evolventaBoldFamily
        )
        // With 10 characters, the collapsed list shows the first 4 and the expanded list shows all
        // 10; with 3, both show all 3. Tapping a row navigates to "detail_on_character/" plus the
        // id, e.g. "detail_on_character/417".
        castList.take(if (isExpanded.value) castList.size else 4).forEach { cast ->
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .clickable { navController.navigate("detail_on_character/${cast.character.mal_id}") },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 60 by 90 dp portrait is cropped to fill, then clipped to 4 dp corners. Its
                // content description is the character's name.
                Image(
                    painter = rememberAsyncImagePainter(model = cast.character.images.jpg.image_url),
                    contentDescription = cast.character.name,
                    modifier = modifier
                        .size(60.dp, 90.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = modifier.width(10.dp))
                // weight(1f) gives the text column all the width left after the image and spacer.
                // Long names then end in an ellipsis instead of widening the row.
                Column(modifier = modifier.weight(1f)) {
                    Text(
                        text = cast.character.name,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontWeight = FontWeight.Bold,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    Text(text = cast.role, color = MaterialTheme.colorScheme.onPrimary, fontSize = 12.sp)
                    // Only the first voice actor is shown, e.g. "Name (Japanese)". With no voice
                    // actors, this line is left out.
                    cast.voice_actors.firstOrNull()?.let {
                        Text(
                            text = "${it.person.name} (${it.language})",
                            color = MaterialTheme.colorScheme.secondary,
                            fontSize = 12.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
        // The toggle appears only when there are more than 4 characters, the same count take uses
        // when collapsed. So a short list has no toggle.
        if (castList.size > 4) {
            Text(
                text = if (isExpanded.value) "Less" else "Details",
                modifier = modifier.clickable { toggleExpanded(isExpanded) },
                color = MaterialTheme.colorScheme.inversePrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
