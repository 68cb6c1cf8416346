/*
 * Declares the Room database with four entity tables and one DAO for all of them. Room generates
 * the implementation that DatabaseModule builds.
 */
package com.project.toko.core.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import com.project.toko.characterDetailedScreen.dao.CharacterItem
import com.project.toko.daoScreen.dao.AnimeItem
import com.project.toko.daoScreen.dao.FavoriteItem
import com.project.toko.personDetailedScreen.dao.PersonItem

/**
 * The app's database: anime lists, favourites, characters and people.
 */
@Database(
    entities = [AnimeItem::class, FavoriteItem::class, CharacterItem::class, PersonItem::class],
    version = 1,
    exportSchema = false
)
/**
 * Changing any entity's columns needs a higher version, or Room fails when it opens the file.
 */
abstract class MainDb : RoomDatabase() {
    /**
     * The single DAO covers all four tables.
     */
    abstract fun getDao(): MainDao
}
