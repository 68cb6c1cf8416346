/*
 * Draws one lazy grid cell for the item at a given index as a card inside a swipeable box. Swiping
 * from the end removes the item from the database through the view model. Swiping from the start
 * records the item as selected and flips the dialog flag. Both MutableState objects belong to the
 * caller, which reads them to decide which item the dialog shows and whether it is open.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Delete
import androidx.compose.material.icons.twotone.List
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.project.toko.core.presentation_layer.theme.ScoreColors
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.saket.swipe.SwipeAction
import me.saket.swipe.SwipeableActionsBox

class AnimeGridItemContent(
    private val items: List<AnimeItem>,
    private val selectedAnimeState: MutableState<AnimeItem>,
    private val isDialogOpenState: MutableState<Boolean>,
    private val daoViewModel: DaoViewModel,
    private val navController: NavController,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        index: Int
    ){
        with(lazyGridItemScope){
            // The index must lie within items, or this lookup throws IndexOutOfBoundsException.
            val item = items[index]
            // On the start swipe, the selected item is set before the flag is flipped. Because the
            // flag is toggled rather than set to true, a swipe while it is already true closes the
            // dialog.
            SwipeableActionsBox(
                endActions = listOf(
                    SwipeAction(

                        icon = rememberVectorPainter(Icons.TwoTone.Delete),

                        background = ScoreColors.red,
                        isUndo = true,
                        onSwipe = {

                            daoViewModel.viewModelScope.launch(Dispatchers.IO) {

                                // Runs on Dispatchers.IO in viewModelScope, so the database work
                                // stays off the main thread and is cancelled when the view model
                                // is cleared.
                                daoViewModel.removeFromDataBase(item)

                            }

                        }
                    )
                ),
                startActions = listOf(

                    SwipeAction(
                        onSwipe = {

                            selectedAnimeState.value = item

                            isDialogOpenState.value = !isDialogOpenState.value

                        },

                        icon = rememberVectorPainter(image = Icons.TwoTone.List),

                        background = MaterialTheme.colorScheme.secondary,
                        isUndo = true,
                    )
                )
            ) {
                DataScreenCardBox(
                    animeItem = item,
                    navController,
                    modifier.background(MaterialTheme.colorScheme.primary)
                )
            }
        }
    }
}
