/*
 * Loads people by id through PersonByIdViewModel and clicks the save toggle of
 * DisplayPersonFullScreen, both built from the app's Dagger components and MyViewModelFactory over
 * the JikanStandIn server. The provider is scoped to the empty ComponentActivity the compose rule
 * launches, and the screen gets that same provider, so view models it takes from it are the
 * instances the test reads. Each test opens the database through DatabaseModule and closes it in
 * tearDown.
 */
package com.project.toko.personDetailedScreen

import androidx.activity.ComponentActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import coil.ImageLoader
import com.project.toko.personDetailedScreen.presentation_layer.staffMemberFull.DisplayPersonFullScreen
import com.project.toko.personDetailedScreen.viewModel.PersonByIdViewModel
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
 * The person view model against the stand-in, and the screen's save icon on the database.
 */
@RunWith(RobolectricTestRunner::class)
class PersonScreenTest {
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
     * This is a getter rather than a stored value, so it always reads the application Robolectric
     * currently holds.
     */
    private val app get() = RuntimeEnvironment.getApplication() as Application
    private lateinit var mainDb: MainDb
    private lateinit var provider: ViewModelProvider

    @Before
    fun setUp() {
        val service = DaggerMalApiComponent.builder().malApiModule(MalApiModule(app)).build().provideMalApiService()
        mainDb = DaggerDatabaseComponent.builder().databaseModule(DatabaseModule(app)).build().provideDao()
        provider = ViewModelProvider(rule.activity, MyViewModelFactory(service, mainDb, app))
    }

    @After
    fun tearDown() = mainDb.close()

    @Test
    fun loadsAPersonAndNoneForAnUnknownId() = runBlocking {
        val model = provider[PersonByIdViewModel::class.java]
        // Person 3003 exists in the data, and after loading, both the person's voices and anime
        // lists and picturesList are filled.
        model.loadAllInfo(3003, app)
        val person = model.personFull.value!!
        assertEquals("Asahara, Kenji", person.name)
        assertTrue(person.voices.isNotEmpty() && person.anime.isNotEmpty())
        assertTrue(model.picturesList.value.isNotEmpty())

        // An id missing from the data gets a 404 from the server, after which personFull is null
        // and loading has ended.
        model.loadAllInfo(999999, app)
        assertNull(model.personFull.value)
        assertFalse(model.isLoading.value)
    }

    @Test
    fun saveIconAddsAndRemovesThePerson() {
        val dao = provider[DaoViewModel::class.java]
        rule.setContent {
            DisplayPersonFullScreen(3002, rememberNavController(), provider, Modifier, { false }, ImageLoader(rule.activity))
        }
        // Wait until the person has loaded and the save icon is composed before clicking it.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Save person").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Save person").performClick()
        // containsPerson is a Flow and waitUntil's condition is not suspending, so runBlocking
        // with first() reads its current value.
        rule.waitUntil(10_000) { runBlocking { dao.containsPerson(3002).first() } }
        // single() also fails unless exactly one person is stored.
        val saved = runBlocking { dao.getAllPeople().first() }.single()
        assertEquals("Morioka, Daichi", saved.name)

        // Once the person is saved, the icon's description becomes Remove person, and clicking it
        // should delete the row again.
        rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Remove person").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithContentDescription("Remove person").performClick()
        rule.waitUntil(10_000) { runBlocking { !dao.containsPerson(3002).first() } }
    }
}
