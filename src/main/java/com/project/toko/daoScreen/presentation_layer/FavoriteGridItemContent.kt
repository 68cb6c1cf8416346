/*
 * Renders one favorites grid cell as a swipeable card, used as the item content of a lazy grid.
 * Swiping from the start stores the item in the shared selection state and toggles the dialog
 * flag, so the owning screen can react. Swiping from the end removes the item from favorites
 * through the view model on the IO dispatcher. FavoriteScreenCardBox draws the card itself.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Delete
import androidx.compose.material.icons.twotone.List
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.project.toko.core.presentation_layer.theme.ScoreColors
import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.saket.swipe.SwipeAction
import me.saket.swipe.SwipeableActionsBox

class FavoriteGridItemContent(
    private val items: List<Any?>,
    private val favoriteItemSelected: MutableState<FavoriteItem>,
    private val isDialogOpen: MutableState<Boolean>,
    private val daoViewModel: DaoViewModel,
    private val navController: NavController,
    private val modifier: Modifier,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // The cast throws if this index holds anything other than a FavoriteItem.
        val item = items[index] as FavoriteItem

        // The removal runs in the view model's scope, so it is not tied to this cell staying in
        // composition.
        val deleteAction =
            SwipeAction(
                icon = rememberVectorPainter(Icons.TwoTone.Delete),
                background = ScoreColors.red,
                onSwipe = {
                    daoViewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Items have been swiped away and are now being deleted
                        daoViewModel.removeFromFavorite(item)
                    }
                },
                isUndo = true,
            )

        // The callback is remembered with the states and the item as keys, so it is only rebuilt
        // when one of them changes.
        val openListMenuAction =
            SwipeAction(
                icon = rememberVectorPainter(Icons.TwoTone.List),
                background = MaterialTheme.colorScheme.secondary,
                isUndo = true,
                onSwipe = remember(favoriteItemSelected, item, isDialogOpen) {
                    {
                        favoriteItemSelected.value = item
                        // This toggles instead of setting the flag to true, so a second swipe
                        // while the dialog is open closes it again.
                        isDialogOpen.value = !isDialogOpen.value
                    }
                },
            )

        SwipeableActionsBox(
            startActions = listOf(openListMenuAction),
            endActions = listOf(deleteAction),
            content = {

                FavoriteScreenCardBox(
                    favoriteItem = item,
                    navController = navController,
                    modifier = modifier
                )
            },
        )
    }
}
