/*
 * Checks CharacterFullByIdViewModel against JikanStandIn and the character screen's save icon
 * against the database. setUp wires a MalApiService and a MainDb from the app's Dagger components
 * into MyViewModelFactory. The ViewModelProvider built on the rule's plain ComponentActivity hands
 * out models made from them, so the view model and the screen share one database. tearDown closes
 * that database after each test, and JikanStandIn is started once for the class before the first
 * activity.
 */
package com.project.toko.characterDetailedScreen

import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import coil.ImageLoader
import com.project.toko.characterDetailedScreen.presentation_layer.characterFull.DisplayCharacterFromId
import com.project.toko.characterDetailedScreen.viewModel.CharacterFullByIdViewModel
import com.project.toko.core.dao.MainDb
import com.project.toko.core.di.Application
import com.project.toko.core.di.component.DaggerDatabaseComponent
import com.project.toko.core.di.component.DaggerMalApiComponent
import com.project.toko.core.di.module.DatabaseModule
import com.project.toko.core.di.module.MalApiModule
import com.project.toko.core.viewModel.viewModelFactory.MyViewModelFactory
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.jikan.JikanStandIn

/**
 * The character view model against the stand-in, and the screen's save icon on the database.
 */
@RunWith(RobolectricTestRunner::class)
class CharacterScreenTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            JikanStandIn.start()
        }
    }

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * A getter, so the application is read at each use. It is cast to the app's Application class,
     * which the modules and the factory take.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private lateinit var mainDb: MainDb
    private lateinit var provider: ViewModelProvider

    @Before
    fun setUp() {
        // A fresh service and database for each test, built by the same Dagger components the app
        // uses; the factory passes them into every model the provider creates.
        val service = DaggerMalApiComponent.builder().malApiModule(MalApiModule(app)).build().provideMalApiService()
        mainDb = DaggerDatabaseComponent.builder().databaseModule(DatabaseModule(app)).build().provideDao()
        provider = ViewModelProvider(rule.activity, MyViewModelFactory(service, mainDb, app))
    }

    @After
    fun tearDown() = mainDb.close()

    @Test
    fun loadsACharacterAndNoneForAnUnknownId() = runBlocking {
        val model = provider[CharacterFullByIdViewModel::class.java]
        // loadAllInfo suspends until loading ends, so the results can be read right after. Id 2001
        // is the character named below in JikanStandIn's data.
        model.loadAllInfo(2001, app)
        val character = model.characterFull.value!!
        assertEquals("Solenne, Mira", character.name)
        assertTrue(character.voices.isNotEmpty() && character.anime.isNotEmpty())
        assertTrue(model.picturesList.value.isNotEmpty())

        // An unknown id must clear the previous character rather than keep it, and must not leave
        // the loading flag set.
        model.loadAllInfo(999999, app)
        assertNull(model.characterFull.value)
        assertFalse(model.isLoading.value)
    }

    @Test
    fun saveIconAddsAndRemovesTheCharacter() {
        val dao = provider[DaoViewModel::class.java]
        rule.setContent {
            // The screen is composed on its own but with the shared provider, so the DaoViewModel
            // fetched above sees what its icon saves.
            DisplayCharacterFromId(2002, rememberNavController(), provider, Modifier, { false }, ImageLoader(rule.activity))
        }
        // The icon's description shows its state: Save character while the id is not stored and
        // Remove character once it is, so each click is located by the label it should have.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Save character").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Save character").performClick()
        rule.waitUntil(10_000) { runBlocking { dao.containsCharacter(2002).first() } }
        // single() also checks that exactly one row was written; its name and anime come from the
        // loaded record for 2002.
        val saved = runBlocking { dao.getAllCharacters().first() }.single()
        assertEquals("Vance, Roderick", saved.name)
        assertTrue(saved.anime.isNotEmpty())

        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Remove character").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Remove character").performClick()
        // Clicking the remove icon must make the membership flow for 2002 report false again.
        rule.waitUntil(10_000) { runBlocking { !dao.containsCharacter(2002).first() } }
    }
}
