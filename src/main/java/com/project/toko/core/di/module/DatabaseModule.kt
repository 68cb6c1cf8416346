package com.project.toko.core.di.module

import android.content.Context
import androidx.room.Room
import com.project.toko.core.dao.MainDb
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Builds the Room database "main_db" with the application context of context.
 */
@Module
class DatabaseModule(private val context: Context) {

    @Provides
    @Singleton
    fun provideMainDb(): MainDb =
        Room.databaseBuilder(context.applicationContext, MainDb::class.java, "main_db").build()
}
