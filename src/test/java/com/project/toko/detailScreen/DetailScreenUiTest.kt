/*
 * Drives MainActivity under Robolectric against the JikanStandIn server. It opens the first home
 * card titled Samurai Alchemist and checks the detail texts. It then long-presses the big picture
 * to reach the album and goes back, scrolls to the staff link and checks two staff names. Every
 * step waits for nodes to appear rather than sleeping.
 */
package com.project.toko.detailScreen

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.test.espresso.Espresso
import com.project.toko.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.jikan.JikanStandIn

/** From the app's start: a home card opens the detail page, its album and its staff. */
@RunWith(RobolectricTestRunner::class)
class DetailScreenUiTest {
    /**
     * The init block runs before the rule property is set, so jikan.base.url is in place when the
     * rule launches MainActivity.
     */
    init {
        JikanStandIn.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun homeCardOpensTheDetailPageItsAlbumAndItsStaff() {
        waitForText("Samurai Alchemist")
        // onFirst is needed because the title can appear on more than one home card.
        rule.onAllNodesWithText("Samurai Alchemist").onFirst().performClick()
        waitForText("Two brothers trade a blade")
        rule.onNodeWithText("Samurai Alchemist").assertExists()
        rule.onNodeWithText("Samurai Alchemist: Brotherhood of Brass").assertExists()
        // This is an exact match, so the label text includes the trailing space.
        rule.onNodeWithText("Popularity ").assertExists()

        rule.onNodeWithContentDescription("Big anime picture").performTouchInput { longClick() }
        rule.waitUntil(10_000) {
            rule.onAllNodesWithContentDescription("Picture from the album").fetchSemanticsNodes().isNotEmpty()
        }
        Espresso.pressBack()

        rule.onNodeWithText("Staff >").performScrollTo().performClick()
        waitForText("Okabe, Ren")
        rule.onNodeWithText("Minase, Yuko").assertExists()
    }
}
