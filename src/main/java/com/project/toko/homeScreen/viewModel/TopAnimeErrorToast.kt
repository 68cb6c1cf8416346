/*
 * Shows the exception's message as a short toast using the view model's context.
 */
package com.project.toko.homeScreen.viewModel

import android.widget.Toast

internal suspend fun topAnimeErrorToast(
    viewModel: HomeScreenViewModel,
    e : Exception
){
    Toast.makeText(viewModel.context, e.message, Toast.LENGTH_SHORT).show()
}
