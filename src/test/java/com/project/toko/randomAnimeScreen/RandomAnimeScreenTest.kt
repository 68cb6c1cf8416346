/*
 * Runs the whole app under Robolectric. It opens the Random tab, swipes the card until a different
 * anime shows, adds that one to the planned list and checks the database, then taps the card to
 * reach the detail page. A second test removes the network and checks the toast and that nothing
 * loads. The shown title is read from the RandomAnimeViewModel in the activity's store, and each
 * step waits on it or on node texts.
 */
package com.project.toko.randomAnimeScreen

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.ViewModelProvider
import com.project.toko.MainActivity
import com.project.toko.core.di.module.DatabaseModule
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.randomAnimeScreen.viewModel.RandomAnimeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.jikan.JikanStandIn

/**
 * From the app's start: the random tab's card, its swipe, "add to planned", the tap to the detail, and offline.
 */
@RunWith(RobolectricTestRunner::class)
class RandomAnimeScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            JikanStandIn.start()
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Reads the RandomAnimeViewModel from the activity's store; the title is null while no details
     * are loaded.
     */
    private fun shownTitle() = ViewModelProvider(rule.activity)[RandomAnimeViewModel::class.java].animeDetails.value?.title

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun cardShowsSwipesAddsAndOpensTheDetail() {
        rule.onNodeWithText("Random").performClick()
        waitForText("Add to planned")
        // The title can be set before its node is composed, so the test waits for both.
        rule.waitUntil(10_000) { shownTitle() != null }
        val first = shownTitle()!!
        waitForText(first)

        // The stand-in picks at random, so a swipe may bring the same anime again.
        var next = first
        // There are at most five swipes, and a swipe only happens while the title is still the
        // first one.
        repeat(5) {
            if (next == first) {
                rule.onNodeWithText(first).performTouchInput { swipeLeft(centerX, centerX - 1000f) }
                // runCatching swallows the timeout, so a swipe that brings the same anime leads to
                // another try; if all five fail, assertNotEquals fails.
                runCatching { rule.waitUntil(3_000) { shownTitle() != first } }
                next = shownTitle()!!
            }
        }
        assertNotEquals(first, next)
        waitForText(next)

        rule.onNodeWithText("Add to planned").performClick()
        // The DAO is opened directly through DatabaseModule to read what the button stored.
        val dao = DatabaseModule(rule.activity).provideMainDb().getDao()
        rule.waitUntil(10_000) { runBlocking { dao.getAnimeInCategory(AnimeStatus.PLANNED.route).first().isNotEmpty() } }
        // Only the anime swiped to is planned, which shows the first card was not stored.
        assertEquals(listOf(next), runBlocking { dao.getAnimeInCategory(AnimeStatus.PLANNED.route).first().map { it.animeName } })

        rule.onNodeWithText(next).performClick()
        // The button disappearing shows that the random card has given way to the detail page,
        // which then shows the same title.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Add to planned").fetchSemanticsNodes().isEmpty() }
        waitForText(next)
    }

    @Test
    fun offlineShowsTheToastAndLoadsNothing() {
        val connectivity = rule.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network in the Robolectric shadow makes the app see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // The count is taken first, so toasts from earlier in the run do not matter.
        val toasts = ShadowToast.shownToastCount()

        rule.onNodeWithText("Random").performClick()
        waitForText("No anime yet, swipe to try again")
        // Runs pending main-looper work so the toast is posted before the count is checked.
        ShadowLooper.idleMainLooper()

        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast())
        assertNull(shownTitle())
    }
}
