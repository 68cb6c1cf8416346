package com.project.toko.homeScreen

import androidx.compose.ui.test.*
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import com.project.toko.MainActivity
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.jikan.JikanStandIn

@RunWith(RobolectricTestRunner::class)
class TmpHomeDialogTest {
    init { JikanStandIn.start() }
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun dialogAndMenu() {
        rule.waitForIdle()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Trending").fetchSemanticsNodes().isNotEmpty() }
        println("TEXTS: " + rule.onAllNodes(hasText("", substring = true) and !hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNodes().map { it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() } })
        rule.onNode(hasSetTextAction()).performTextInput("Aurora")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Aurora Dance Machine").fetchSemanticsNodes().isNotEmpty() }
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("Add circle").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Add circle").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Add to Watching").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Add to Watching").performClick()
        val dao = ViewModelProvider(rule.activity)[DaoViewModel::class.java]
        rule.waitUntil(5_000) { runBlocking { dao.containsItemIdInCategory(1014, "watching").first() } }
        println("MENU OK")
        rule.onNodeWithText("Aurora Dance Machine").performClick()
        rule.waitForIdle()
        println("NAV: " + rule.activity.let { a -> rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true).fetchSemanticsNodes().take(15).map { it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() } } })
    }
}
