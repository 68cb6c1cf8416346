/*
 * Declares the Room queries for four tables: anime rows filed by category, favourites, characters
 * and people. Each table has a replacing insert, a delete by entity, an existence check and a list
 * read as Flow, plus a bulk delete. Writes are suspend functions and must be called from a
 * coroutine.
 */
package com.project.toko.core.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.project.toko.characterDetailedScreen.dao.CharacterItem
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.personDetailedScreen.dao.PersonItem
import kotlinx.coroutines.flow.Flow

/**
 * The queries behind DaoViewModel. Reads are flows that emit again on every change.
 */
@Dao
interface MainDao {

    // Anime lists: one row per (id, category).

    /** Adding an anime already in that list replaces its row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addToCategory(animeItem: AnimeItem)

    /** Removes only the row of animeItem's category. */
    @Delete
    suspend fun removeFromDataBase(animeItem: AnimeItem)

    /**
     * EXISTS returns 0 or 1, which Room maps to Boolean. The same id filed under another category
     * does not count.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM anime_items WHERE id = :id AND category = :category)")
    fun containsItemIdInCategory(id: Int, category: String): Flow<Boolean>

    @Query("SELECT * FROM anime_items WHERE category = :category")
    fun getAnimeInCategory(category: String): Flow<List<AnimeItem>>

    /**
     * Clears one list only; rows in other categories stay.
     */
    @Query("DELETE FROM anime_items WHERE category = :category")
    suspend fun deleteAnimeByCategory(category: String)

    // Favourites: one row per id.

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addToFavorite(favoriteItem: FavoriteItem)

    @Delete
    suspend fun removeFromFavorite(favoriteItem: FavoriteItem)

    @Query("SELECT EXISTS(SELECT 1 FROM favorite_items WHERE id = :id)")
    fun containsInFavorite(id: Int): Flow<Boolean>

    /**
     * The query has no ORDER BY, so the row order is not fixed.
     */
    @Query("SELECT * FROM favorite_items")
    fun getAllFavorite(): Flow<List<FavoriteItem>>

    /**
     * Empties the whole favourites table.
     */
    @Query("DELETE FROM favorite_items")
    suspend fun deleteAllFavorite()

    // Characters.

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCharacter(characterItem: CharacterItem)

    @Delete
    suspend fun removeCharacterFromDataBase(character: CharacterItem)

    /**
     * The flow emits again after any write to character_items, so the save icon follows adds and
     * removes.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM character_items WHERE id = :id)")
    fun containsCharacter(id: Int): Flow<Boolean>

    @Query("SELECT * FROM character_items")
    fun getAllCharacters(): Flow<List<CharacterItem>>

    /**
     * Removes every saved character at once.
     */
    @Query("DELETE FROM character_items")
    suspend fun deleteAllCharacters()

    // People.

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addPerson(personItem: PersonItem)

    @Delete
    suspend fun removePersonFromDataBase(person: PersonItem)

    /**
     * Emits true once a person with this id is stored and false after it is removed.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM person_items WHERE id = :id)")
    fun containsPerson(id: Int): Flow<Boolean>

    @Query("SELECT * FROM person_items")
    fun getAllPeople(): Flow<List<PersonItem>>

    /**
     * Removes every saved person at once.
     */
    @Query("DELETE FROM person_items")
    suspend fun deleteAllPeople()
}
