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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.model.detailModel.DetailData

/**
 * This file contains a composable function that displays a row with the text "Dropped",
 * which toggles between red and the theme's error color to indicate whether the current anime
 * is in the "Dropped" list.
 */
@Composable
fun DroppedRow(
    modifier: Modifier,
    daoViewModel: DaoViewModel,
    detailScreenState: State<DetailData?>
){
	// Until the details load, the lookup falls back to id 0. The row shows "not dropped" until the
	// flow first emits, and collection pauses while the lifecycle is below STARTED.
	val isDropped = daoViewModel.containsItemIdInCategory(
		detailScreenState.value?.mal_id ?: 0,
		AnimeStatus.DROPPED.route
	).collectAsStateWithLifecycle(initialValue = false)

    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
	    // DroppedIcon uses the same two colors, so a change here should be mirrored there
	    // to keep the row and icon matching.
	    Text(
		    text = "Dropped",
		    color = if (isDropped.value) Color.Red else MaterialTheme.colorScheme.error,
		    fontSize = 20.sp,
		    fontWeight = FontWeight.Light,
		    textAlign = TextAlign.Center,
	    )
    }
}
