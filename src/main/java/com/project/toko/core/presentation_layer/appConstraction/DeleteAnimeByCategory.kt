/*
 * Suspending pass-through to DaoViewModel.deleteAnimeByCategory, using the category string the
 * state holds at the moment of the call.
 */
package com.project.toko.core.presentation_layer.appConstraction

import androidx.compose.runtime.MutableState

import com.project.toko.daoScreen.daoViewModel.DaoViewModel

suspend fun deleteAnimeByCategory(
    model:DaoViewModel,
    currentSelectedAnimeListType: MutableState<String>,
){
    model.deleteAnimeByCategory(currentSelectedAnimeListType.value)
}
