/*
 * Suspending pass-through to DaoViewModel.deleteAllFavorite; call it from a coroutine.
 */
package com.project.toko.core.presentation_layer.appConstraction

import com.project.toko.daoScreen.daoViewModel.DaoViewModel

suspend fun deleteAllFavorites(model:DaoViewModel){
    model.deleteAllFavorite()
}
