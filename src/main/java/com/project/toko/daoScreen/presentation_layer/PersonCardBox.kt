/*
 * Shows a saved person through DaoCardLayout with only a picture and a name.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.project.toko.personDetailedScreen.dao.PersonItem

/**
 * Card of one saved person; a tap opens the person screen.
 */
@Composable
fun PersonCardBox(
    personItem: PersonItem,
    navController: NavController,
    modifier: Modifier
) {
    // The route carries the person's id, and DataScreenCardBoxNavOptions stops a second copy of
    // that screen from stacking when it is already on top.
    DaoCardLayout(
        image = personItem.image,
        title = personItem.name,
        lines = emptyList(),
        onClick = {
            navController.navigate("detail_on_staff/${personItem.id}", DataScreenCardBoxNavOptions)
        },
        modifier = modifier
    )
}
