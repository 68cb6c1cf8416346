package com.project.toko.homeScreen

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextInput
import com.project.toko.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.jikan.JikanStandIn

/** Typing on the home screen shows the matching results. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenSearchUiTest {
    init {
        JikanStandIn.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun typedSearchShowsResults() {
        rule.waitForIdle()
        // Not in any home section: too few members for the top 25
        rule.onNode(hasSetTextAction()).performTextInput("Galaxy")
        rule.waitUntil(10_000) {
            rule.onAllNodesWithText("Galaxy Parade Special").fetchSemanticsNodes().isNotEmpty()
        }
    }
}
