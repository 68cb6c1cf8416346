/*
 * Checks DaoViewModel's add, remove and delete-all calls on a MainDb from DaggerDatabaseComponent,
 * which setUp builds anew and tearDown closes for every test. state() reads seven membership flags
 * for one id: the four anime lists in order, then favourites, characters and people. Each
 * assertion therefore shows in one list what changed and what stayed. Each test uses its own id
 * and spreads it over several tables, to prove that a call touches only its own table.
 */
package com.project.toko.daoScreen

import com.project.toko.characterDetailedScreen.dao.CharacterItem
import com.project.toko.core.dao.MainDb
import com.project.toko.core.di.component.DaggerDatabaseComponent
import com.project.toko.core.di.module.DatabaseModule
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.personDetailedScreen.dao.PersonItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The lists through DaoViewModel on the database DatabaseModule builds.
 */
@RunWith(RobolectricTestRunner::class)
class DaoViewModelTest {

    private lateinit var mainDb: MainDb
    private lateinit var model: DaoViewModel

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // Built through the Dagger component and closed again in tearDown.
        mainDb = DaggerDatabaseComponent.builder().databaseModule(DatabaseModule(context)).build().provideDao()
        model = DaoViewModel(mainDb, context)
    }

    @After
    fun tearDown() = mainDb.close()

    /**
     * Rows differ only in id and category, so the same id can sit in several lists.
     */
    private fun anime(id: Int, status: AnimeStatus) =
        AnimeItem(id, "Title $id", "8.5", "1000", "img", "Finished Airing", "PG-13", "Jp", "2001", status.route, "TV")

    private fun favorite(id: Int) =
        FavoriteItem(id, "Title $id", "8.5", "1000", "img", "Finished Airing", "PG-13", "Jp", "2001", AnimeStatus.FAVORITE.route, "TV")

    /** Membership of the anime lists (WATCHING, COMPLETED, DROPPED, PLANNED) and of favourites, characters, people. */
    private suspend fun state(id: Int) = listOf(
        AnimeStatus.WATCHING, AnimeStatus.COMPLETED, AnimeStatus.DROPPED, AnimeStatus.PLANNED
    ).map { model.containsItemIdInCategory(id, it.route).first() } +
        listOf(model.containsInFavorite(id).first(), model.containsCharacter(id).first(), model.containsPerson(id).first())

    /**
     * An anime in WATCHING and PLANNED shows true at positions 0 and 3 of state.
     */
    @Test
    fun oneAnimeInTwoListsIsAddedAndRemovedPerList() = runBlocking {
        model.addToCategory(anime(1, AnimeStatus.WATCHING))
        model.addToCategory(anime(1, AnimeStatus.PLANNED))
        assertEquals(listOf(true, false, false, true, false, false, false), state(1))

        // Removing the WATCHING row keeps the PLANNED row with the same id.
        model.removeFromDataBase(anime(1, AnimeStatus.WATCHING))
        assertEquals(listOf(false, false, false, true, false, false, false), state(1))
        assertEquals(listOf(anime(1, AnimeStatus.PLANNED).animeName), model.getAnimeInCategory(AnimeStatus.PLANNED.route).first().map { it.animeName })
    }

    @Test
    fun favouritesCharactersAndPeopleAreAddedAndRemoved() = runBlocking {
        // Id 2 goes into the favourite, character and person tables only, so the four list flags
        // stay false.
        model.addToFavorite(favorite(2))
        model.addCharacter(CharacterItem(2, "Character", "Anime", "img"))
        model.addPerson(PersonItem(2, "Person", "img"))
        assertEquals(listOf(false, false, false, false, true, true, true), state(2))

        // Removal is given an item built equal to the saved one, not the instance that was added.
        model.removeFromFavorite(favorite(2))
        model.removeCharacterFromDataBase(character = CharacterItem(2, "Character", "Anime", "img"))
        model.removePersonFromDataBase(person = PersonItem(2, "Person", "img"))
        assertEquals(listOf(false, false, false, false, false, false, false), state(2))
    }

    @Test
    fun drawerDeletesEmptyOnlyWhatTheyName() = runBlocking {
        model.addToCategory(anime(3, AnimeStatus.WATCHING))
        model.addToCategory(anime(3, AnimeStatus.DROPPED))
        model.addToFavorite(favorite(3))
        model.addCharacter(CharacterItem(3, "Character", "Anime", "img"))
        model.addPerson(PersonItem(3, "Person", "img"))

        // Deleting the WATCHING list must leave the DROPPED copy of id 3 and the other tables;
        // each later delete clears exactly one more flag.
        model.deleteAnimeByCategory(AnimeStatus.WATCHING.route)
        assertEquals(listOf(false, false, true, false, true, true, true), state(3))
        model.deleteAllFavorite()
        assertEquals(listOf(false, false, true, false, false, true, true), state(3))
        model.deleteAllCharacters()
        assertEquals(listOf(false, false, true, false, false, false, true), state(3))
        model.deleteAllPeople()
        assertEquals(listOf(false, false, true, false, false, false, false), state(3))
    }
}
