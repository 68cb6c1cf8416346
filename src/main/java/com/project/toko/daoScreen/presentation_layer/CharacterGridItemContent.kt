/*
 * Renders one saved character as a lazy grid cell that the user can swipe to delete. The invoke
 * extension reads the item at the given index and builds an end swipe action. That action removes
 * the character through the view model, and the character card is wrapped in the swipeable box.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.project.toko.characterDetailedScreen.dao.CharacterItem
import com.project.toko.core.presentation_layer.theme.ScoreColors
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.saket.swipe.SwipeAction
import me.saket.swipe.SwipeableActionsBox

class CharacterGridItemContent(
    private val items : List<CharacterItem>,
    private val daoViewModel: DaoViewModel,
    private val navController: NavController,
    private val modifier: Modifier
) {


    @Composable
    operator fun LazyGridItemScope.invoke(index: Int) {
        // The index must lie within items, or the list throws IndexOutOfBoundsException.
        val item = items[index]

        val action = SwipeAction(
            onSwipe = {
                daoViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The removal runs on Dispatchers.IO inside viewModelScope, so clearing the
                    // view model cancels it.
                    daoViewModel.removeCharacterFromDataBase(
                        character = item
                    )
                }
            },
            icon = rememberVectorPainter(Icons.TwoTone.Delete),
            background = ScoreColors.red,
            isUndo = true
        )

        SwipeableActionsBox(
            endActions = listOf(
                action
            )
        ) {
            CharacterCardBox(
                characterItem = items[index],
                navController = navController,
                modifier = modifier
            )
        }
    }
}
