/*
 * Creates RandomAnimeViewModel and DaoViewModel straight from MyViewModelFactory over the
 * JikanStandIn server and a database from DatabaseModule, outside any activity. One test checks
 * that a random pick carries the title the detail endpoint gives for the same id. The other passes
 * a searched anime to addShownAnimeToCategory and reads back the planned row.
 */
package com.project.toko.randomAnimeScreen

import androidx.compose.runtime.mutableStateOf
import com.project.toko.core.dao.MainDb
import com.project.toko.core.di.Application
import com.project.toko.core.di.component.DaggerDatabaseComponent
import com.project.toko.core.di.component.DaggerMalApiComponent
import com.project.toko.core.di.module.DatabaseModule
import com.project.toko.core.di.module.MalApiModule
import com.project.toko.core.repository.MalApiService
import com.project.toko.core.viewModel.viewModelFactory.MyViewModelFactory
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.randomAnimeScreen.presentation_layer.randomAnimeScreen.addShownAnimeToCategory
import com.project.toko.randomAnimeScreen.viewModel.RandomAnimeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.jikan.JikanStandIn

/**
 * The random view model and the "add to planned" piece, built as the app builds them, against the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class RandomAnimeViewModelTest {

    private lateinit var service: MalApiService
    private lateinit var mainDb: MainDb
    private lateinit var factory: MyViewModelFactory

    @Before
    fun setUp() {
        // Calling this before every test is harmless, because start only creates the server when
        // its system property is not yet set.
        JikanStandIn.start()
        val app = RuntimeEnvironment.getApplication() as Application
        service = DaggerMalApiComponent.builder().malApiModule(MalApiModule(app)).build().provideMalApiService()
        mainDb = DaggerDatabaseComponent.builder().databaseModule(DatabaseModule(app)).build().provideDao()
        factory = MyViewModelFactory(service, mainDb, app)
    }

    @After
    fun tearDown() = mainDb.close()

    @Test
    fun tapLoadsARandomAnimeFromTheStandIn() = runBlocking {
        val model = factory.create(RandomAnimeViewModel::class.java)
        // The assertion relies on the details being set once this suspend call returns.
        model.onTapRandomAnime()

        val shown = model.animeDetails.value!!
        // Any entry can come back, so the expected title is fetched for whatever id was shown.
        assertEquals(service.getDetailsFromAnime(shown.mal_id).body()!!.data.title, shown.title)
    }

    @Test
    fun addStoresTheShownAnimeUnderPlannedWithItsScoreAndAiringStatus() = runBlocking {
        val daoModel = factory.create(DaoViewModel::class.java)
        val shown = service.getAnimeSearchByName(q = "Samurai Alchemist").body()!!.data.first()

        // The helper takes the anime wrapped in a Compose state.
        addShownAnimeToCategory(daoModel, mutableStateOf(shown))

        val saved = daoModel.getAnimeInCategory(AnimeStatus.PLANNED.route).first().single()
        // The score is stored as text, and the category equals the planned route the query above
        // used; single() fails if more than one row was stored.
        assertEquals(listOf(1007, "Samurai Alchemist", "8.95", "Finished Airing", "planned"),
            listOf(saved.id, saved.animeName, saved.score, saved.status, saved.category))
    }
}
