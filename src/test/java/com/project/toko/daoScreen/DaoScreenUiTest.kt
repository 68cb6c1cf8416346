/*
 * Starts the whole app with JikanStandIn and writes a watching anime and a favourite straight
 * through the DAO. It then works the My List tab. A left swipe on the watching row must remove it
 * from the database. A right swipe on the favourite must open a dialog, seen as a second node
 * carrying its name.
 */
package com.project.toko.daoScreen

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import com.project.toko.MainActivity
import com.project.toko.core.di.module.DatabaseModule
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.daoScreen.model.AnimeStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.jikan.JikanStandIn

/**
 * From the app's start: the lists tab shows what was saved; an end swipe deletes, a start swipe
 * opens the list menu.
 */
@RunWith(RobolectricTestRunner::class)
class DaoScreenUiTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            JikanStandIn.start()
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun listsTabShowsSwipesAndDeletes() {
        // A DAO from a new database built by DatabaseModule; the screen can only show these rows
        // if that database shares storage with the one the app reads.
        val dao = DatabaseModule(rule.activity).provideMainDb().getDao()
        val watching = AnimeStatus.WATCHING.route
        runBlocking {
            dao.addToCategory(AnimeItem(9, "Saved Kino", "9.5", "900", "", "Finished Airing", "PG-13", "",
                "2003-04-08T00:00:00+00:00", watching, "TV"))
            dao.addToFavorite(FavoriteItem(10, "Saved Mushi", "8.7", "700", "", "Finished Airing", "PG-13", "",
                "2005-10-23T00:00:00+00:00", AnimeStatus.FAVORITE.route, "TV"))
        }
        // The rows are written before the tab opens, and the tab then has to pick them up from the
        // database.
        rule.onNodeWithText("My List").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Saved Kino").fetchSemanticsNodes().isNotEmpty() }

        // The swipe's effect is checked in the database, not on screen.
        rule.onNodeWithText("Saved Kino").performTouchInput { swipeLeft() }
        rule.waitUntil(10_000) { runBlocking { dao.getAnimeInCategory(watching).first().isEmpty() } }

        // The Favorite tab may lie off the visible part of its row, so it is scrolled to before
        // the click.
        rule.onNodeWithText("Favorite").performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Saved Mushi").fetchSemanticsNodes().isNotEmpty() }
        // A right swipe opens the list menu instead of deleting.
        rule.onNodeWithText("Saved Mushi").performTouchInput { swipeRight() }
        // The dialog titles the menu with the anime's name.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Saved Mushi").fetchSemanticsNodes().size == 2 }
    }
}
