/*
 * Shows the exception's message in a short toast using the view model's context.
 */
package com.project.toko.homeScreen.viewModel

import android.widget.Toast

suspend fun HomeScreenViewModel.showSearchTextChangeError(e: Exception)
{
    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
}
