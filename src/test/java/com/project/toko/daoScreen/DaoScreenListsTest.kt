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
 * The lists screen's search, type filter, sorts and deletes, through DaoViewModel on the database
 * DatabaseModule builds.
 */
@RunWith(RobolectricTestRunner::class)
class DaoScreenListsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val daoViewModel = DaoViewModel(DatabaseModule(context).provideMainDb(), context)
    private val watching = AnimeStatus.WATCHING.route

    private fun anime(id: Int, name: String, score: String, users: String, aired: String, type: String,
                      category: String = watching) =
        AnimeItem(id, name, score, users, "", "Finished Airing", "PG-13", "", aired, category, type)

    private fun names(flow: Flow<List<AnimeItem>>) = runBlocking { flow.first().map { it.animeName } }

    @Test
    fun searchTypeAndSortsFollowTheRows() {
        runBlocking {
            daoViewModel.addToCategory(anime(1, "Kino", "9.5", "900", "2003-04-08T00:00:00+00:00", "TV"))
            daoViewModel.addToCategory(anime(2, "akira", "10", "15000", "1988-07-16T00:00:00+00:00", "Movie"))
            daoViewModel.addToCategory(anime(3, "Monster", "N/A", "120000", "N/A", "TV"))
            daoViewModel.addToCategory(anime(4, "Kiki", "8.0", "5", "1989-07-29T00:00:00+00:00", "Movie",
                AnimeStatus.COMPLETED.route))
        }
        assertEquals(listOf("akira", "Kino", "Monster"), names(daoViewModel.filteredAnime(watching, alphabetical = true)))
        // As numbers, "10" beats "9.5" and "120000" beats "900"; rows without a number go last.
        assertEquals(listOf("akira", "Kino", "Monster"), names(daoViewModel.filteredAnime(watching, byScore = true)))
        assertEquals(listOf("Monster", "akira", "Kino"), names(daoViewModel.filteredAnime(watching, byUsers = true)))
        assertEquals(listOf("akira", "Kino", "Monster"), names(daoViewModel.filteredAnime(watching, byAiredFrom = true)))
        assertEquals(listOf("Kino", "Monster"),
            names(daoViewModel.filteredAnime(watching, type = "TV", alphabetical = true)))
        assertEquals(listOf("akira", "Kino"),
            names(daoViewModel.filteredAnime(watching, searchText = "KI", alphabetical = true)))
    }

    @Test
    fun deletesRemoveOnlyTheSwipedRow() = runBlocking {
        val dropped = anime(7, "Haibane", "8.0", "100", "2002-10-09T00:00:00+00:00", "TV", AnimeStatus.DROPPED.route)
        daoViewModel.addToCategory(dropped)
        daoViewModel.addToCategory(dropped.copy(category = AnimeStatus.PLANNED.route))
        daoViewModel.removeFromDataBase(dropped)
        assertEquals(emptyList<String>(), names(daoViewModel.filteredAnime(AnimeStatus.DROPPED.route)))
        assertEquals(listOf("Haibane"), names(daoViewModel.filteredAnime(AnimeStatus.PLANNED.route)))

        daoViewModel.addPerson(PersonItem(name = "Kana Hanazawa", image = ""))
        RemovePersonAction(daoViewModel, daoViewModel.filteredPeople("hanazawa").first().single())()
        withTimeout(5_000) { daoViewModel.filteredPeople().first { it.isEmpty() } }
        Unit
    }
}
