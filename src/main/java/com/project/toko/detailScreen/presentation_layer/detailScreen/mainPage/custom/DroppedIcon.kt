package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter

import com.project.toko.R
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.model.detailModel.DetailData

/**
 * This file contains a composable function that renders an icon representing the "Dropped"
 * category. The icon changes color between red and the theme's error color based on whether
 * the current anime is in the "Dropped" list.
 */
@Composable
fun DroppedIcon(
	svgImageLoader: ImageLoader,
	modifier: Modifier,
	daoViewModel: DaoViewModel,
	detailScreenState: State<DetailData?>
) {
	val painter = rememberAsyncImagePainter(
		model = R.drawable.dropped,
		imageLoader = svgImageLoader
	)
	val imageModifier = modifier
		.size(30.dp)

	// This falls back to id 0 before the details load. It starts as not dropped and collects only
	// while the lifecycle is at least STARTED.
	val isDropped = daoViewModel.containsItemIdInCategory(
		detailScreenState.value?.mal_id ?: 0,
		AnimeStatus.DROPPED.route
	).collectAsStateWithLifecycle(initialValue = false)

	// The tint replaces the drawable's own colors. Keep these two colors matched with
	// DroppedRow.
	val colorFilter = ColorFilter.tint(
		if (isDropped.value) {
			Color.Red
		} else {
			MaterialTheme.colorScheme.error
		}
	)
	// A null contentDescription makes accessibility services skip this icon, so its state is shown
	// by color alone.
	Image(painter = painter,
	      contentDescription = null,
	      modifier = imageModifier,
	      colorFilter = colorFilter
	     )
}
