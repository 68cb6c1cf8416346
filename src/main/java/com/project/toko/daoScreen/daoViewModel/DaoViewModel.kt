package com.project.toko.daoScreen.daoViewModel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.project.toko.characterDetailedScreen.dao.CharacterItem
import com.project.toko.core.dao.MainDb
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.daoScreen.model.AnimeStatus
import com.project.toko.personDetailedScreen.dao.PersonItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The user's lists in MainDb. Writes suspend on Room's own executor; reads are flows that emit
 * again on every change.
 */
class DaoViewModel(mainDb: MainDb, context: Context) : ViewModel() {

    private val dao = mainDb.getDao()

    // Anime lists: membership and removal work per (id, category).

    fun containsItemIdInCategory(id: Int, category: String): Flow<Boolean> =
        dao.containsItemIdInCategory(id, category)

    fun getAnimeInCategory(category: String): Flow<List<AnimeItem>> = dao.getAnimeInCategory(category)

    suspend fun addToCategory(animeItem: AnimeItem) = dao.addToCategory(animeItem)

    suspend fun removeFromDataBase(animeItem: AnimeItem) = dao.removeFromDataBase(animeItem)

    suspend fun deleteAnimeByCategory(category: String) = dao.deleteAnimeByCategory(category)

    // Favourites.

    fun containsInFavorite(id: Int): Flow<Boolean> = dao.containsInFavorite(id)

    fun getAllFavorite(): Flow<List<FavoriteItem>> = dao.getAllFavorite()

    suspend fun addToFavorite(favoriteItem: FavoriteItem) = dao.addToFavorite(favoriteItem)

    suspend fun removeFromFavorite(favoriteItem: FavoriteItem) = dao.removeFromFavorite(favoriteItem)

    suspend fun deleteAllFavorite() = dao.deleteAllFavorite()

    // Characters.

    fun containsCharacter(id: Int): Flow<Boolean> = dao.containsCharacter(id)

    fun getAllCharacters(): Flow<List<CharacterItem>> = dao.getAllCharacters()

    suspend fun addCharacter(characterItem: CharacterItem) = dao.addCharacter(characterItem)

    suspend fun removeCharacterFromDataBase(character: CharacterItem) =
        dao.removeCharacterFromDataBase(character)

    suspend fun deleteAllCharacters() = dao.deleteAllCharacters()

    // People.

    fun containsPerson(id: Int): Flow<Boolean> = dao.containsPerson(id)

    fun getAllPeople(): Flow<List<PersonItem>> = dao.getAllPeople()

    suspend fun addPerson(personItem: PersonItem) = dao.addPerson(personItem)

    suspend fun removePersonFromDataBase(person: PersonItem) = dao.removePersonFromDataBase(person)

    suspend fun deleteAllPeople() = dao.deleteAllPeople()

    // Lists screen: what it shows and how.

    /** Route of the anime list the lists screen shows; the drawer's delete empties that list. */
    val currentSelectedAnimeListType: MutableState<String> = mutableStateOf(AnimeStatus.WATCHING.route)

    /** The anime of one list as the lists screen shows them; see searchedAndSorted. */
    fun filteredAnime(
        category: String, searchText: String = "", type: String? = null, alphabetical: Boolean = false,
        byScore: Boolean = false, byUsers: Boolean = false, byAiredFrom: Boolean = false
    ): Flow<List<AnimeItem>> = getAnimeInCategory(category).map { items ->
        items.searchedAndSorted(searchText, type, alphabetical, byScore, byUsers, byAiredFrom,
            { it.animeName }, { it.type }, { it.score }, { it.scored_by }, { it.airedFrom })
    }

    /** The favourites as the lists screen shows them; see searchedAndSorted. */
    fun filteredFavorites(
        searchText: String = "", type: String? = null, alphabetical: Boolean = false,
        byScore: Boolean = false, byUsers: Boolean = false, byAiredFrom: Boolean = false
    ): Flow<List<FavoriteItem>> = getAllFavorite().map { items ->
        items.searchedAndSorted(searchText, type, alphabetical, byScore, byUsers, byAiredFrom,
            { it.animeName }, { it.type }, { it.score }, { it.scored_by }, { it.airedFrom })
    }

    /** The characters whose name holds searchText, in any case. */
    fun filteredCharacters(searchText: String = ""): Flow<List<CharacterItem>> =
        getAllCharacters().map { items -> items.filter { it.name.contains(searchText, ignoreCase = true) } }

    /** The people whose name holds searchText, in any case. */
    fun filteredPeople(searchText: String = ""): Flow<List<PersonItem>> =
        getAllPeople().map { items -> items.filter { it.name.contains(searchText, ignoreCase = true) } }

    /**
     * Keeps the rows whose name holds searchText (any case) and whose type is type (every type when
     * null), then sorts by the one flag that is on: names A-Z; score and users as numbers, highest
     * first, rows without a number last; aired start date (ISO text) earliest first, "N/A" last.
     */
    private fun <T> List<T>.searchedAndSorted(
        searchText: String, type: String?, alphabetical: Boolean, byScore: Boolean, byUsers: Boolean,
        byAiredFrom: Boolean, name: (T) -> String, typeOf: (T) -> String, score: (T) -> String,
        users: (T) -> String, airedFrom: (T) -> String
    ): List<T> {
        val kept = filter { name(it).contains(searchText, ignoreCase = true) && (type == null || typeOf(it) == type) }
        return when {
            alphabetical -> kept.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER, name))
            byScore -> kept.sortedWith(compareBy(nullsLast(reverseOrder<Double>())) { score(it).toDoubleOrNull() })
            byUsers -> kept.sortedWith(compareBy(nullsLast(reverseOrder<Double>())) { users(it).toDoubleOrNull() })
            byAiredFrom -> kept.sortedBy(airedFrom)
            else -> kept
        }
    }
}
