/*
 * Delegates straight to the view model's addAllParams, adding no logic of its own.
 */
package com.project.toko.homeScreen.viewModel

internal suspend fun addAllParamsResume(viewModel: HomeScreenViewModel){
    viewModel.addAllParams()
}
