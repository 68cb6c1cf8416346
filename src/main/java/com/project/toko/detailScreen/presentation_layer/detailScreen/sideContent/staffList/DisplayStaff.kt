/*
 * Renders the anime detail screen's staff block from a list the caller already holds: a bold
 * underlined heading over a horizontally scrolling strip of portrait cards. The whole block is one
 * click target that navigates to another route; nothing here fetches data, and the caller's
 * modifier is passed to every child.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.sideContent.staffList

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.project.toko.core.presentation_layer.navigation.Screen
import com.project.toko.core.presentation_layer.theme.evolventaBoldFamily
import com.project.toko.detailScreen.model.staffModel.StaffData

/**
 * The "Staff" section: a sideways row of the first six people; tapping it opens the whole-staff
 * screen, which lists everyone. An empty list draws nothing.
 */
@Composable
fun DisplayStaff(staffList: List<StaffData>, navController: NavController, modifier: Modifier) {
    // Returning before the Column means the heading, the padding and the click target take no
    // space either, not just the cards.
    if (staffList.isEmpty()) return
    // clickable sits before padding, so the 20 dp side and bottom margins also respond to taps;
    // the cards have no click handler of their own, so a tap on any of them lands here too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // launchSingleTop keeps a quick double tap from pushing the whole-staff screen
                // twice when it is already on top of the back stack.
                navController.navigate(Screen.DetailOnWholeStaff.route) { launchSingleTop = true }
            }
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Staff >",
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = evolventaBoldFamily,
            textDecoration = TextDecoration.Underline
        )
        // horizontalScroll lets the strip be wider than the screen: six 90 dp cards plus five 10
        // dp gaps need 590 dp.
        Row(
            modifier = modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // take(6) keeps list order and never throws: with 3 entries all 3 show, with 20 only
            // the first 6.
            staffList.take(6).forEach { staff ->
                Column(modifier = modifier.width(90.dp)) {
                    Image(
                        painter = rememberAsyncImagePainter(model = staff.person.images.jpg.image_url),
                        contentDescription = staff.person.name,
                        modifier = modifier
                            .size(90.dp, 130.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        contentScale = ContentScale.Crop
                    )
                    // Names wrap within the 90 dp card width and are cut with an ellipsis after
                    // two lines.
                    Text(
                        text = staff.person.name,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 12.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
