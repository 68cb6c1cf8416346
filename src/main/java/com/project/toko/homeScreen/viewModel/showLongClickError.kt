package com.project.toko.homeScreen.viewModel

import android.widget.Toast

/**
 * Shows the exception's message as a short toast on the view model's context.
 */
fun showLongClickError(viewModel: HomeScreenViewModel, e: Exception) {
    Toast.makeText(viewModel.context, e.message, Toast.LENGTH_SHORT).show()
}
