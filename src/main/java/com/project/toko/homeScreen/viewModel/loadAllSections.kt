/*
 * Loads three top-anime sections in turn (by popularity, airing and upcoming), each into its own
 * state flow with its own loading flag, but only when the connection check passes; otherwise it
 * shows a short toast on the main thread. Safe mode is the inverse of the NSFW switch and is read
 * again for each request.
 */
package com.project.toko.homeScreen.viewModel

import android.content.Context
import android.widget.Toast
import com.project.toko.core.utils.connectionCheck.isInternetAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun loadAllSections(context: Context, viewModel:HomeScreenViewModel) {
    if (isInternetAvailable(context)) {
        viewModel.getTopAnime(
            filter = "bypopularity",
            limit = 25,
            stateFlow = viewModel._topTrendingAnime,
            loadingState = viewModel.loadingSectionTopTrending,
            safeMode = !viewModel._isNSFWActive.value
        )
        // Waits half a second between requests, so the three calls are spread over at least one
        // second.
        delay(500)
        viewModel.getTopAnime(
            filter = "airing",
            limit = 25,
            stateFlow = viewModel._topAiringAnime,
            loadingState = viewModel.loadingSectionTopAiring,
            safeMode = !viewModel._isNSFWActive.value
        )
        delay(500)
        viewModel.getTopAnime(
            filter = "upcoming",
            limit = 25,
            stateFlow = viewModel._topUpcomingAnime,
            loadingState = viewModel.loadingSectionTopUpcoming,
            safeMode = !viewModel._isNSFWActive.value
        )
    } else {
        withContext(Dispatchers.Main) {
            Toast.makeText(context, "No internet connection!", Toast.LENGTH_SHORT).show()
        }
    }
}
