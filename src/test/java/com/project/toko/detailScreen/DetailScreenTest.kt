/*
 * Checks DetailScreenViewModel against JikanStandIn, and the detail page's heart, bookmark, link
 * and list menu against the database. It also checks ExpandableText folding and unfolding, and the
 * trailer player's loading and cleanup. setUp wires a service and a MainDb from the app's Dagger
 * components into MyViewModelFactory on the rule's plain ComponentActivity. The view models and
 * the composed pieces therefore share one database, which tearDown closes after each test.
 */
package com.project.toko.detailScreen

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import coil.ImageLoader
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.project.toko.core.dao.MainDb
import com.project.toko.core.di.Application
import com.project.toko.core.di.component.DaggerDatabaseComponent
import com.project.toko.core.di.component.DaggerMalApiComponent
import com.project.toko.core.di.module.DatabaseModule
import com.project.toko.core.di.module.MalApiModule
import com.project.toko.core.presentation_layer.expandableText.ExpandableText
import com.project.toko.core.viewModel.viewModelFactory.MyViewModelFactory
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.AddToFavorites
import com.project.toko.detailScreen.presentation_layer.detailScreen.mainPage.custom.youtubePlayer.YoutubePlayer
import com.project.toko.detailScreen.viewModel.DetailScreenViewModel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetwork
import stubs.jikan.JikanStandIn

/**
 * The detail view model against the stand-in, the detail list toggles on the database, and
 * ExpandableText folding and the trailer player.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetailScreenTest {
    /**
     * Started once for the class, before the first test's activity.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            JikanStandIn.start()
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val app get() = RuntimeEnvironment.getApplication() as Application
    private lateinit var mainDb: MainDb
    private lateinit var provider: ViewModelProvider

    @Before
    fun setUp() {
        // A fresh service and database for each test; the factory builds every model of the
        // provider from them.
        val service = DaggerMalApiComponent.builder().malApiModule(MalApiModule(app)).build().provideMalApiService()
        mainDb = DaggerDatabaseComponent.builder().databaseModule(DatabaseModule(app)).build().provideDao()
        provider = ViewModelProvider(rule.activity, MyViewModelFactory(service, mainDb, app))
    }

    @After
    fun tearDown() = mainDb.close()

    @Test
    fun loadsAllOfAnAnimeKeepsItForTheSameIdAndNothingForAnUnknownId() = runBlocking {
        val model = provider[DetailScreenViewModel::class.java]
        // Before any load the model reports that it is loading.
        assertTrue(model.isLoading().value)
        // loadAllInfo suspends until details, cast, staff, recommendations and pictures are in, so
        // they can all be read right after.
        model.loadAllInfo(id = 1007, context = app)
        assertEquals("Samurai Alchemist", model.animeDetails.value!!.title)
        assertEquals("smAlchemy07", model.animeDetails.value!!.trailer.youtube_id)
        // Cast and staff are compared as sets, so their order does not matter; recommendations
        // keep their order.
        assertEquals(setOf("Hale, Edwin", "Hale, Alma"), model.castList.value.map { it.character.name }.toSet())
        assertEquals(setOf("Minase, Yuko", "Okabe, Ren"), model.staffList.value.map { it.person.name }.toSet())
        assertEquals(listOf(1015, 1023, 1001), model.recommendationList.value.map { it.entry.mal_id })
        assertEquals(3, model.picturesData.value.size)
        // loadedId records the id now loaded; a later call compares against it to decide whether
        // to load again.
        assertEquals(1007, model.loadedId.intValue)
        assertFalse(model.isLoading().value)

        // The same id again keeps the page (and its scroll position); another id starts afresh.
        val scroll = model.scrollState
        // Loading 1007 again keeps the same ScrollState instance.
        model.loadAllInfo(id = 1007, context = app)
        assertSame(scroll, model.scrollState)
        // An unknown id replaces the scroll state and clears the details and every list, so
        // nothing of 1007 stays shown.
        model.loadAllInfo(id = 999999, context = app)
        assertNotSame(scroll, model.scrollState)
        assertNull(model.animeDetails.value)
        assertTrue(model.castList.value.isEmpty() && model.staffList.value.isEmpty() && model.picturesData.value.isEmpty())
        assertFalse(model.isLoading().value)
    }

    /**
     * Covers the case where the details of 1002 arrive and that load is then cancelled before it
     * ends. If the model still recorded 1001 as loaded, the next load of 1001 would be skipped and
     * 1002's details would stay.
     */
    @Test
    fun aLoadCutShortAfterItsDetailsDoesNotPassForThePreviousAnime() = runBlocking {
        val model = provider[DetailScreenViewModel::class.java]
        model.loadAllInfo(id = 1001, context = app)
        // launch runs on runBlocking's single thread, so the load of 1002 starts only when the
        // next line suspends in first.
        val other = launch { model.loadAllInfo(id = 1002, context = app) }
        model.animeDetails.first { it?.mal_id == 1002 }
        // Cancels once the details of 1002 are set, before the rest of that load can finish.
        other.cancelAndJoin()
        model.loadAllInfo(id = 1001, context = app)
        // The reload must bring back 1001's title.
        assertEquals("Starlight Harbor", model.animeDetails.value!!.title)
    }

    /** The toggles resume on the main thread, so its looper is run while waiting. */
    private fun waitFor(flow: () -> Flow<Boolean>, expected: Boolean) = rule.waitUntil(10_000) {
        shadowOf(Looper.getMainLooper()).idle()
        // Each poll reads the flow's current value and compares it with the expected flag.
        runBlocking { flow().first() } == expected
    }

    @Test
    fun heartBookmarkMenuAndLinkActOnTheLoadedAnime() {
        val model = provider[DetailScreenViewModel::class.java]
        val dao = provider[DaoViewModel::class.java]
        // The anime is loaded before composing, so the buttons act on 1003.
        runBlocking { model.loadAllInfo(id = 1003, context = app) }
        rule.setContent { AddToFavorites(provider, Modifier, { false }, ImageLoader(rule.activity)) }
        // Heart, bookmark, link (button and image) and the menu's three dots, in that order.
        val buttons = rule.onAllNodes(hasClickAction())
        // Index 0 is the heart: one click adds the favourite and a second click removes it.
        buttons[0].performClick()
        waitFor({ dao.containsInFavorite(1003) }, true)
        // The favourite row takes its name from the loaded details.
        assertEquals("Paper Lantern Cafe", runBlocking { dao.getAllFavorite().first() }.single().animeName)
        buttons[0].performClick()
        waitFor({ dao.containsInFavorite(1003) }, false)
        // The bookmark puts 1003 in the planned list.
        buttons[1].performClick()
        waitFor({ dao.containsItemIdInCategory(1003, AnimeStatus.PLANNED.route) }, true)

        // The link image starts a chooser, and the text it shares is the anime's page address
        // built from id 1003.
        buttons[3].performClick()
        val intent = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, intent.action)
        assertEquals(
            "https://myanimelist.net/anime/1003",
            intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        )

        // The three dots open the status menu; each entry's label is its route with the first
        // letter uppercased, which is how Watching is found.
        buttons[4].performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Watching").fetchSemanticsNodes().isNotEmpty() }
        for (status in listOf(AnimeStatus.WATCHING, AnimeStatus.COMPLETED, AnimeStatus.DROPPED)) {
            val entry = rule.onNodeWithText(status.route.replaceFirstChar { it.uppercase() })
            entry.performScrollTo().performClick()
            waitFor({ dao.containsItemIdInCategory(1003, status.route) }, true)
            // A second click on the same entry takes the anime back out of that list.
            entry.performClick()
            waitFor({ dao.containsItemIdInCategory(1003, status.route) }, false)
        }
        // None of the menu toggles touched the planned entry the bookmark made.
        assertTrue(runBlocking { dao.containsItemIdInCategory(1003, AnimeStatus.PLANNED.route).first() })
    }

    @Test
    fun expandableTextOpensAndFoldsAgainOnTap() {
        // Eighty words, enough text that the folded form is shorter than the full one.
        val text = (1..80).joinToString(" ") { "word$it" }
        rule.setContent { ExpandableText(text = text, title = "Synopsis", modifier = Modifier) }
        // Measures the text node found in the unmerged tree; each call reads the current layout
        // again.
        val height = { rule.onNodeWithText(text, useUnmergedTree = true).fetchSemanticsNode().size.height }
        val folded = height()
        // Tapping the title unfolds the text, and waitForIdle lets the new layout settle before
        // measuring.
        rule.onNodeWithText("Synopsis").performClick()
        rule.waitForIdle()
        assertTrue(height() > folded)
        rule.onNodeWithText("Synopsis").performClick()
        rule.waitForIdle()
        // A second tap must fold the text back to exactly the first height.
        assertEquals(folded, height())
    }

    @Test
    fun youtubePlayerLoadsANewVideoIdAndLetsGoOfTheLifecycleWhenItLeaves() {
        // Compose state, so changing either value recomposes the content set below.
        var videoId by mutableStateOf("first")
        var shown by mutableStateOf(false)
        // Counts the observers on the activity's lifecycle; the player must leave this count as it
        // found it.
        val observers = { (rule.activity.lifecycle as LifecycleRegistry).observerCount }
        rule.setContent { if (shown) YoutubePlayer(videoId, rule.activity, Modifier) }
        rule.waitForIdle()
        // Taken before the player is shown, as the baseline for the final check.
        val before = observers()
        shown = true
        rule.waitForIdle()
        // The id changes before the player is ready, so the later load has to use the newest id.
        videoId = "second"
        rule.waitForIdle()
        // The player starts once the device reports a network.
        shadowOf(rule.activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Runs what the network callbacks posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        // Searches the view tree depth first and returns the first WebView it meets, or null.
        fun webView(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
        // The shadow keeps the JavaScript interfaces added to the WebView and the last URL it
        // loaded.
        val player = shadowOf(webView(rule.activity.window.decorView)!!)
        val bridge = player.getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // Sends the player page's events by hand: the API ready signal, then an idle main looper,
        // then ready.
        bridge.sendYouTubeIFrameAPIReady()
        shadowOf(Looper.getMainLooper()).idle()
        bridge.sendReady()
        // The first task runs onReady, and the second is the load that onReady posts.
        repeat(2) { shadowOf(Looper.getMainLooper()).runOneTask() }
        // The last load must carry the second id; the URL itself is the failure message.
        assertTrue(player.lastLoadedUrl, player.lastLoadedUrl.contains("'second'"))
        // Hiding the player removes it from composition, which must also remove its lifecycle
        // observer.
        shown = false
        rule.waitForIdle()
        assertEquals(before, observers())
    }
}
