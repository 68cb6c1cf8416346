/*
 * Lays out a full-width row holding a 20 sp light "Watching" label whose color follows the same
 * WATCHING-category check as the icon. Reading detailScreenState.value inside the composable makes
 * the row recompose when the detail data changes. The membership flow is collected with lifecycle
 * awareness, so collection pauses while the screen is below the started state.
 */
package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.model.detailModel.DetailData

/**
 * Row with the "Watching" label, colored by whether the item is in the
 * [AnimeStatus.WATCHING] category.
 * @param modifier modifier to decorate.
 * @param daoViewModel @see [DaoViewModel]
 * @param detailScreenState @see [DetailData]
 */
internal  class WatchingLabelRow (
    private val modifier: Modifier,
    private val daoViewModel: DaoViewModel,
    private val detailScreenState: State<DetailData?>
){
    @Composable
    operator fun invoke() {
        Row(
            modifier = modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically

        ) {
            // This starts as false before the flow emits, so the label first renders in the error
            // color. With null detail data the lookup uses id 0.
            val isWatching = daoViewModel.containsItemIdInCategory(
                detailScreenState.value?.mal_id ?: 0,
                AnimeStatus.WATCHING.route
            ).collectAsStateWithLifecycle(initialValue = false).value
            // Secondary marks membership and error marks absence, the same mapping the icon uses,
            // so the label and icon agree for the same item.
            val textColor = if (isWatching) {
                MaterialTheme.colorScheme.secondary
            } else {
                MaterialTheme.colorScheme.error
            }
            Text(
                text = "Watching",
                color = textColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Center
            )

        }
    }
}
