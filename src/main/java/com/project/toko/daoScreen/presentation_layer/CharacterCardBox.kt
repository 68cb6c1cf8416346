/*
 * Maps one saved CharacterItem onto DaoCardLayout, with the anime title as its single extra line.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.project.toko.characterDetailedScreen.dao.CharacterItem

/**
 * Card of one saved character; a tap opens the character screen.
 */
@Composable
fun CharacterCardBox(
    characterItem: CharacterItem,
    navController: NavController,
    modifier: Modifier
) {
    // The route is built by hand to match Screen.DetailOnCharacter: id 42 gives
    // 'detail_on_character/42'.
    DaoCardLayout(
        image = characterItem.image,
        title = characterItem.name,
        lines = listOf(characterItem.anime),
        onClick = {
            navController.navigate("detail_on_character/${characterItem.id}", DataScreenCardBoxNavOptions)
        },
        modifier = modifier
    )
}
