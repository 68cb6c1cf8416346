package com.project.toko.homeScreen

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ApplicationProvider
import com.project.toko.core.di.Application
import com.project.toko.core.di.component.DaggerDatabaseComponent
import com.project.toko.core.di.component.DaggerMalApiComponent
import com.project.toko.core.di.module.DatabaseModule
import com.project.toko.core.di.module.MalApiModule
import com.project.toko.core.viewModel.viewModelFactory.MyViewModelFactory
import com.project.toko.homeScreen.model.linkChangerModel.Genre
import com.project.toko.homeScreen.model.linkChangerModel.OrderBy
import com.project.toko.homeScreen.model.linkChangerModel.Rating
import com.project.toko.homeScreen.model.linkChangerModel.Types
import com.project.toko.homeScreen.model.linkChangerModel.getMinMaxScore
import com.project.toko.homeScreen.presentation_layer.homeScreen.scoreBarDelayedApply
import com.project.toko.homeScreen.presentation_layer.homeScreen.showOrderByAndAddParams
import com.project.toko.homeScreen.presentation_layer.homeScreen.showRatingAndAddParams
import com.project.toko.homeScreen.presentation_layer.homeScreen.showTypesAndAddParams
import com.project.toko.homeScreen.presentation_layer.homeScreen.tapGenre
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel
import com.project.toko.homeScreen.viewModel.loadNextPage
import com.project.toko.homeScreen.viewModel.reloadAllSectionAndCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.jikan.JikanStandIn

/** The home view model as MyViewModelFactory builds it, against the Jikan stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenViewModelTest {
    private lateinit var app: Application
    private lateinit var vm: HomeScreenViewModel

    @Before
    fun setUp() {
        JikanStandIn.start()
        app = ApplicationProvider.getApplicationContext()
        val api = DaggerMalApiComponent.builder().malApiModule(MalApiModule(app)).build().provideMalApiService()
        val db = DaggerDatabaseComponent.builder().databaseModule(DatabaseModule(app)).build().provideDao()
        // A fresh ViewModelStore per test gives each test its own view model rather than one kept
        // by an activity.
        vm = ViewModelProvider(ViewModelStore(), MyViewModelFactory(api, db, app))[HomeScreenViewModel::class.java]
    }

    /**
     * These are the ids in the order the view model holds them, which the order assertions below
     * depend on.
     */
    private fun ids() = vm.animeSearch.value.data.map { it.mal_id }

    @Test
    fun sectionsLoadEachFilter() = runBlocking {
        vm.loadAllSections(app)
        // 25 is a full page as JikanApi.page serves it when no smaller limit is asked for.
        assertEquals(25, vm.topTrendingAnime.value.data.size)
        assertTrue(vm.topAiringAnime.value.data.isNotEmpty())
        assertTrue(vm.topAiringAnime.value.data.all { it.status == "Currently Airing" })
        assertTrue(vm.topUpcomingAnime.value.data.isNotEmpty())
        assertTrue(vm.topUpcomingAnime.value.data.all { it.status == "Not yet aired" })
        assertTrue(!vm.loadingSectionTopTrending.value)
    }

    @Test
    fun searchHonoursNsfwSwitch() = runBlocking {
        // The only Velvet entry is left out while the NSFW switch is off and comes back as id 1012
        // once _isNSFWActive is true.
        vm.performSearch("Velvet")
        assertEquals(emptyList<Int>(), ids())
        vm._isNSFWActive.value = true
        vm.performSearch("Velvet")
        assertEquals(listOf(1012), ids())
    }

    @Test
    fun eachFilterNarrowsTheSearch() = runBlocking {
        val indicator = { vm.switchIndicator }
        // Each helper keeps the filters already set, so every assertion sees them combined: movie,
        // then the score bar value from getMinMaxScore(8), then PG-13, then the order by score,
        // then the Supernatural genre.
        showTypesAndAddParams(vm, Types("movie"), indicator)
        assertEquals(Types("movie"), vm.selectedType.value)
        assertEquals(listOf(1004, 1005, 1022, 1030), ids())
        scoreBarDelayedApply(vm, getMinMaxScore(8), indicator)
        assertEquals(listOf(1004, 1005, 1030), ids())
        showRatingAndAddParams(vm, Rating("pg13"), indicator)
        assertEquals(listOf(1005, 1030), ids())
        showOrderByAndAddParams(vm, OrderBy("score"), indicator)
        // Ordering by score puts 1030 before 1005, unlike the id order of the earlier lists.
        assertEquals(listOf(1030, 1005), ids())
        tapGenre(Genre(37, "Supernatural"), vm, indicator)
        assertEquals(listOf(1030), ids())
        assertTrue(vm.switchIndicator.value)
    }

    @Test
    fun nextPageAppendsWithTheSameSearch() = runBlocking {
        // The text is stored in _searchText as well as passed in, since that stored state is what
        // the next-page call is expected to search with.
        vm._searchText.value = "a"
        vm.performSearch("a")
        // A single letter matches more than 25 titles, so page one is full and hasNextPage is
        // true; after page two everything is loaded and it turns false.
        assertEquals(25, ids().size)
        assertTrue(vm.hasNextPage.value)
        loadNextPage(vm)
        assertEquals(2, vm.currentPage.value)
        assertTrue(ids().size > 25)
        // Equal list and set sizes mean page two added no id that was already shown.
        assertEquals(ids().size, ids().toSet().size)
        assertTrue(!vm.hasNextPage.value)
    }

    @Test
    fun refreshClearsTheCache() = runBlocking {
        // Seeding the airing entry with the empty model makes loadAllSections use that cached
        // empty section; only reloadAllSectionAndCache fetches it again.
        vm.cachedTopTrendingAnime["airing"] = vm.emptyNewAnimeSearchModel
        vm.loadAllSections(app)
        assertTrue(vm.topAiringAnime.value.data.isEmpty())
        vm.reloadAllSectionAndCache(app)
        assertTrue(vm.topAiringAnime.value.data.isNotEmpty())

        // This empties the cache map and searches anew for the given text, which three entries
        // match.
        vm.reloadAllParamsAndClearCache("Starlight")
        assertTrue(vm.cachedTopTrendingAnime.isEmpty())
        assertEquals(listOf(1001, 1002, 1017), ids())
    }
}
