package com.project.toko.homeScreen.viewModel

import android.content.Context
import com.project.toko.core.utils.connectionCheck.isInternetAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Reloads every anime section of the home screen and the top anime cache.
 *
 * This function:
 * - Checks the internet connection before doing anything.
 * - Clears the trending anime cache.
 * - Reloads the trending, airing and upcoming anime.
 * - Handles the offline case on the main thread.
 *
 * @param context [Context] used to check the connection and to handle the offline case.
 */
suspend fun HomeScreenViewModel.reloadAllSectionAndCache(context: Context) {
    // Nothing is cleared or fetched offline, so existing sections stay as they are.
    if (isInternetAvailable(context)) {
        cachedTopTrendingAnime.clear()
        // safeMode is the inverse of the NSFW toggle and is read again for each section.
        getTopAnime(
            filter = "bypopularity",
            limit = 25,
            stateFlow = _topTrendingAnime,
            loadingState = loadingSectionTopTrending,
            safeMode = !_isNSFWActive.value
        )
        // The three sections load one after another, with half a second between requests.
        delay(500)

        getTopAnime(
            filter = "airing",
            limit = 25,
            stateFlow = _topAiringAnime,
            loadingState = loadingSectionTopAiring,
            safeMode = !_isNSFWActive.value,
        )
        delay(500)

        getTopAnime(
            filter = "upcoming",
            limit = 25,
            stateFlow = _topUpcomingAnime,
            loadingState = loadingSectionTopUpcoming,
            safeMode = !_isNSFWActive.value
        )
    } else {
        // Runs on the main dispatcher whichever dispatcher the caller uses.
        withContext(Dispatchers.Main) {
            handleNoInternet(context)
        }
    }
}
