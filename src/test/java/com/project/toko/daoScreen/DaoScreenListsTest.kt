/*
 * Checks DaoViewModel's list queries on a database from DatabaseModule.provideMainDb. The tests
 * cover filteredAnime with its sort flags, type filter and search text, and filteredPeople
 * together with RemovePersonAction. Rows are written with runBlocking before any query, and
 * names() takes the first emission of a flow as the list's current contents.
 */
package com.project.toko.daoScreen

import com.project.toko.core.di.module.DatabaseModule
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.daoScreen.presentation_layer.RemovePersonAction
import com.project.toko.personDetailedScreen.dao.PersonItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The lists screen's search, type filter and sorts, and the person card's delete, through
 * DaoViewModel on the database DatabaseModule builds.
 */
@RunWith(RobolectricTestRunner::class)
class DaoScreenListsTest {
    /**
     * Property initializers run for each test instance, so every test gets its own view model.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val daoViewModel = DaoViewModel(DatabaseModule(context).provideMainDb(), context)
    private val watching = AnimeStatus.WATCHING.route

    /**
     * Only id, name, score, users, aired date and type vary; rows go to watching unless another
     * category is given.
     */
    private fun anime(id: Int, name: String, score: String, users: String, aired: String, type: String,
                      category: String = watching) =
        AnimeItem(id, name, score, users, "", "Finished Airing", "PG-13", "", aired, category, type)

    private fun names(flow: Flow<List<AnimeItem>>) = runBlocking { flow.first().map { it.animeName } }

    @Test
    fun searchTypeAndSortsFollowTheRows() {
        // Row 4 goes to completed, so it must never show in the watching queries below, even where
        // its name or type would match.
        runBlocking {
            daoViewModel.addToCategory(anime(1, "Kino", "10", "15000", "N/A", "TV"))
            daoViewModel.addToCategory(anime(2, "akira", "9.5", "900", "1988-07-16T00:00:00+00:00", "Movie"))
            daoViewModel.addToCategory(anime(3, "Monster", "N/A", "120000", "1975-04-01T00:00:00+00:00", "TV"))
            daoViewModel.addToCategory(anime(4, "Kiki", "8.0", "5", "1989-07-29T00:00:00+00:00", "Movie",
                AnimeStatus.COMPLETED.route))
        }
        // Alphabetical order ignores case: lowercase akira comes before Kino.
        assertEquals(listOf("akira", "Kino", "Monster"), names(daoViewModel.filteredAnime(watching, alphabetical = true)))
        // As numbers, "10" beats "9.5" and "120000" beats "15000"; rows without a number go last.
        assertEquals(listOf("Kino", "akira", "Monster"), names(daoViewModel.filteredAnime(watching, byScore = true)))
        // Users sort as numbers, largest first: 120000, then 15000, then 900.
        assertEquals(listOf("Monster", "Kino", "akira"), names(daoViewModel.filteredAnime(watching, byUsers = true)))
        // Aired dates sort oldest first, 1975 then 1988, and Kino's N/A goes last.
        assertEquals(listOf("Monster", "akira", "Kino"), names(daoViewModel.filteredAnime(watching, byAiredFrom = true)))
        assertEquals(listOf("Kino", "Monster"),
            names(daoViewModel.filteredAnime(watching, type = "TV", alphabetical = true)))
        // Search ignores case: KI matches akira and Kino, and Kiki is left out because it is in
        // completed.
        assertEquals(listOf("akira", "Kino"),
            names(daoViewModel.filteredAnime(watching, searchText = "KI", alphabetical = true)))
    }

    @Test
    fun personSwipeDeletesThePerson() = runBlocking {
        daoViewModel.addPerson(PersonItem(name = "Kana Hanazawa", image = ""))
        // The person is found by a lowercase part of the name, then the action is invoked as a
        // function on it.
        RemovePersonAction(daoViewModel, daoViewModel.filteredPeople("hanazawa").first().single())()
        // The delete finishes asynchronously, so this waits for an empty emission and fails after
        // 5 seconds.
        withTimeout(5_000) { daoViewModel.filteredPeople().first { it.isEmpty() } }
        // Ends the block with Unit, so the test method returns nothing instead of the list
        // withTimeout yields, which JUnit would reject.
        Unit
    }
}
