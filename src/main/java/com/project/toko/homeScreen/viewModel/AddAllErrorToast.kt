/*
 * Shows the exception's message as a short toast using the view model's context.
 */
package com.project.toko.homeScreen.viewModel

import android.widget.Toast

internal suspend fun addAllErrorToast(viewModel: HomeScreenViewModel,error : Exception){
    Toast.makeText(viewModel.context, error.message, Toast.LENGTH_SHORT).show()
}
