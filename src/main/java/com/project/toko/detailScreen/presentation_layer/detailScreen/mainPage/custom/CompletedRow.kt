/*
 * Shows a "Completed" label whose color tells whether the anime on the detail screen is saved
 * under the completed category. The row observes the DAO view model's membership flow for the
 * current mal_id and recomposes the text color whenever that flow emits.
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

@Composable
fun CompletedRow(modifier: Modifier, daoViewModel: DaoViewModel, detailScreenState: State<DetailData?>) {
    Row (modifier = modifier
        .fillMaxWidth(fraction = 1f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically){
      //watched text
        val completedItem = daoViewModel.containsItemIdInCategory(
            detailScreenState.value?.mal_id ?: 0,
            AnimeStatus.COMPLETED.route
        ).collectAsStateWithLifecycle(false)

       // completedItem is false until the flow first emits, so the label starts in the error color
       // and switches to secondary once the item is found; with no detail data loaded the query
       // uses id 0.
       val colorToggle = if (completedItem.value)MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.error

        Text(
            text = "Completed",
            color = colorToggle,
            fontSize = 20.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center
        )
    }
}
