package com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.model.detailModel.DetailData
import com.project.toko.detailScreen.viewModel.DetailScreenViewModel

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * This action toggles the "Dropped" state for the current anime in the database.
 * If the anime is already in the list, it removes it; otherwise, it adds it.
 *
 * @param detailScreenViewModel The ViewModel whose scope runs the toggle.
 * @param daoViewModel The ViewModel responsible for handling the database
 *    operations related to the "Dropped" list.
 * @param detailScreenState The current state of the detail screen, which contains
 *    information about the anime.
 */
class DroppedToggleClick(
	private val detailScreenViewModel: DetailScreenViewModel,
	private val daoViewModel: DaoViewModel,
	private val detailScreenState: State<DetailData?>
):()->Unit {
	override fun invoke()
	{
		// This runs in the ViewModel's scope, so the database write is not cancelled if the
		// composable leaves composition.
		detailScreenViewModel.viewModelScope.launch {
			// first() takes one snapshot instead of observing, so the branch below follows what
			// the database holds when the coroutine runs, not what the UI last showed.
			val isDropped = daoViewModel.containsItemIdInCategory(
				detailScreenState.value?.mal_id ?: 0,
				AnimeStatus.DROPPED.route
			).first()
			
			// mal_id, title, score, scored by, image, status, rating, japanese title, aired, category, type
			val item = AnimeItem(
				detailScreenState.value?.mal_id ?: 0,
				detailScreenState.value?.title ?: "",
				formatScore(detailScreenState.value?.score),
				formatScoredBy(detailScreenState.value?.scored_by ?: 0.0f),
				detailScreenState.value?.images?.jpg?.large_image_url ?: "",
				detailScreenState.value?.status ?: "",
				detailScreenState.value?.rating ?: "",
				detailScreenState.value?.title_japanese ?: "",
				detailScreenState.value?.aired?.from ?: "N/A",
				AnimeStatus.DROPPED.route,
				detailScreenState.value?.type ?: "N/A"
			)
			// The same item is built for both branches. Its category is always the Dropped route,
			// so adding files it under Dropped.
			if (isDropped)
			{
				daoViewModel.removeFromDataBase(item)
			} else
			{
				daoViewModel.addToCategory(item)
			}
		}
	}
}
