/*
 * Drives the whole MainActivity under Robolectric, with JikanStandIn started so that the titles
 * the tests wait for come from its data. One test walks the bottom bar through each screen and
 * back again. One follows an anime's studio link to a page showing "No ID". One opens the drawer,
 * flips its two switches and presses each delete button, then checks through the activity's own
 * view models that every delete clears only the table it names. The rule launches a fresh activity
 * for each test, and every wait polls the semantics tree or the database because loading and
 * deleting finish asynchronously.
 */
package com.project.toko

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.isToggleable
import androidx.lifecycle.ViewModelProvider
import com.project.toko.characterDetailedScreen.dao.CharacterItem
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel
import com.project.toko.personDetailedScreen.dao.PersonItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.jikan.JikanStandIn

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs in the constructor, ahead of the rule's initializer below, so it runs before the
     * activity starts. JUnit builds a new instance for each test, so start is called once per
     * test.
     */
    init {
        JikanStandIn.start()
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Polls for up to 20 seconds until at least one node carries the text, then fails with a
     * timeout. Fetching all matching nodes turns no match into false instead of an assertion
     * error. It also lets two matches, such as a title shown in two sections, pass where
     * onNodeWithText would fail.
     */
    private fun waitForText(text: String) = rule.waitUntil(20_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun startShowsHomeSectionsAndTheBarOpensEachScreen() {
        // The heading is checked at once with no wait, so it has to render before any response
        // arrives; the titles below need waiting.
        rule.onNodeWithText("Trending").assertIsDisplayed()
        waitForText("Samurai Alchemist")       // rank 1 of the stand-in's data, in the trending section
        waitForText("Paper Lantern Cafe")      // airing
        // Each bar click is followed by a wait for a label that only the opened screen shows: the
        // Alphabetical sort on My List and the Add to planned button on Random.
        rule.onNodeWithText("My List").performClick()
        waitForText("Alphabetical")
        rule.onNodeWithText("Random").performClick()
        waitForText("Add to planned")
        rule.onNodeWithText("Home").performClick()
        waitForText("Trending")
    }

    @Test
    fun aStudioHasNoScreenOfItsOwnSoItsRouteShowsNoId() {
        waitForText("Samurai Alchemist")
        // The title sits in more than one home section, so the first match is opened;
        // onNodeWithText would fail on several matches.
        rule.onAllNodesWithText("Samurai Alchemist").onFirst().performClick()
        waitForText("Harborlight Studio")
        // The studio row may lie below the visible part of the detail page, so it is scrolled into
        // view before the click.
        rule.onNodeWithText("Harborlight Studio").performScrollTo().performClick()
        waitForText("No ID")
    }

    @Test
    fun drawerSwitchesAndDeletesActOnlyOnWhatTheyName() = runBlocking {
        // No factory is passed, so the models come from the activity's own store. The NSFW check
        // below relies on these being the instances the drawer updates.
        val provider = ViewModelProvider(rule.activity)
        val dao = provider[DaoViewModel::class.java]
        val home = provider[HomeScreenViewModel::class.java]
        // Id 1001 goes into two lists with only the category changed, so deleting the planned list
        // can be checked to leave the watching row.
        fun anime(category: String) = AnimeItem(1001, "Starlight Harbor", "8.1", "1000", "", "Finished Airing",
            "PG-13", "", "2020-04-01", category, "TV")
        dao.addToCategory(anime(AnimeStatus.WATCHING.route))
        dao.addToCategory(anime(AnimeStatus.PLANNED.route))
        dao.addToFavorite(FavoriteItem(1001, "Starlight Harbor", "8.1", "1000", "", "Finished Airing",
            "PG-13", "", "2020-04-01", AnimeStatus.FAVORITE.route, "TV"))
        // One favourite, one character and one person give each remaining delete button a
        // neighbour that must survive it.
        dao.addCharacter(CharacterItem(name = "Solenne, Mira", anime = "Starlight Harbor", image = ""))
        dao.addPerson(PersonItem(name = "Kisaragi, Hanae", image = ""))

        rule.onNodeWithText("Settings").assertIsNotDisplayed()
        // The drawer starts closed; a right swipe starting at x = 1, the left edge of the root,
        // pulls it open.
        rule.onRoot().performTouchInput { swipeRight(startX = 1f) }
        rule.onNodeWithText("Settings").assertIsDisplayed()

        val switches = rule.onAllNodes(isToggleable())     // "Dark theme", then "NSFW"
        // Index 1 is the NSFW switch, and turning it on must reach the home view model's flag. The
        // dark theme switch at index 0 is turned on after it.
        switches[1].performClick().assertIsOn()
        assertTrue(home._isNSFWActive.value)
        switches[0].performClick().assertIsOn()

        // The list the delete button targets is set directly in the view model, and the button is
        // then found by a label containing that list's route.
        dao.currentSelectedAnimeListType.value = AnimeStatus.PLANNED.route
        rule.onNodeWithText("Delete all anime in planned").performClick()
        // waitUntil takes a plain lambda, so runBlocking reads the current emission of the DAO
        // flow. The delete runs asynchronously and may finish after the click returns.
        rule.waitUntil(5_000) { runBlocking { dao.getAnimeInCategory(AnimeStatus.PLANNED.route).first().isEmpty() } }
        // The watching copy of id 1001 must still be there.
        assertEquals(1, dao.getAnimeInCategory(AnimeStatus.WATCHING.route).first().size)

        rule.onNodeWithText("Delete all characters").performClick()
        rule.waitUntil(5_000) { runBlocking { dao.getAllCharacters().first().isEmpty() } }
        // Clearing characters must leave the person and the favourite.
        assertEquals(1, dao.getAllPeople().first().size)
        assertEquals(1, dao.getAllFavorite().first().size)

        rule.onNodeWithText("Delete all people").performClick()
        rule.waitUntil(5_000) { runBlocking { dao.getAllPeople().first().isEmpty() } }
        rule.onNodeWithText("Delete all favorites").performClick()
        rule.waitUntil(5_000) { runBlocking { dao.getAllFavorite().first().isEmpty() } }
        // After every drawer delete, the watching row is still the one anime in its list.
        assertEquals(1, dao.getAnimeInCategory(AnimeStatus.WATCHING.route).first().size)
    }
}
