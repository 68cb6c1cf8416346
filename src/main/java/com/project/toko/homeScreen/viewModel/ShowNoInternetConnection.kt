/*
 * Shows a short toast in the given context saying there is no internet connection.
 */
package com.project.toko.homeScreen.viewModel

import android.content.Context
import android.widget.Toast

suspend fun showNoInternetConnection(context: Context)
{
    Toast.makeText(context, "No internet connection!", Toast.LENGTH_SHORT).show()
}
