/*
 * Renders one saved person as a grid cell. The entry at the given index is cast to PersonItem and
 * placed in a swipeable box with a single end-side delete action. PersonCardContent then draws it
 * using the shared NavController and modifier.
 */
package com.project.toko.daoScreen.presentation_layer

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.navigation.NavController

import com.project.toko.core.presentation_layer.theme.ScoreColors
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.personDetailedScreen.dao.PersonItem

import me.saket.swipe.SwipeAction
import me.saket.swipe.SwipeableActionsBox

class ShowPersonGridItem(
    private val items: List<Any?>,
    private val daoViewModel: DaoViewModel,
    private val navController: NavController,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        with(scope){
            // The unchecked cast throws ClassCastException if items holds anything but a
            // PersonItem at this index, so the list passed in must contain only PersonItem
            // entries.
            val item = items[index] as PersonItem
            // Swiping from the end side shows a delete icon on a red background and runs
            // RemovePersonAction for this item.
            SwipeableActionsBox(
                endActions = listOf(
                    SwipeAction(
                        onSwipe = RemovePersonAction(daoViewModel, item),
                        icon = rememberVectorPainter(Icons.TwoTone.Delete),
                        background = ScoreColors.red,
                        isUndo = true,
                    )
                )

            ) {
                // A fresh PersonCardContent is built on each recomposition and invoked immediately
                // as the swipe box's content.
                with(PersonCardContent(
                    personItem = item,
                    navController = navController,
                    modifier = modifier
                )) { invoke() }
            }
        }
    }
}
