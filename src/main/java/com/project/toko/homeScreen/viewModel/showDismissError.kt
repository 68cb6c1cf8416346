package com.project.toko.homeScreen.viewModel

import android.widget.Toast

/**
 * Shows the exception's message in a short toast using the view model's context.
 */
fun showDismissError(viewModel: HomeScreenViewModel, e: Exception) {
    Toast.makeText(viewModel.context, e.message, Toast.LENGTH_SHORT).show()
}
