/*
 * Suspending pass-through to DaoViewModel.deleteAllPeople; call it from a coroutine.
 */
package com.project.toko.core.presentation_layer.appConstraction

import com.project.toko.daoScreen.daoViewModel.DaoViewModel

suspend fun deleteAllPeople(model:DaoViewModel){
    model.deleteAllPeople()
}
