/*
 * Suspending pass-through to DaoViewModel.deleteAllCharacters; call it from a coroutine.
 */
package com.project.toko.core.presentation_layer.appConstraction

import com.project.toko.daoScreen.daoViewModel.DaoViewModel

suspend fun deleteAllCharacters(model:DaoViewModel){
    model.deleteAllCharacters()
}
