package com.project.toko.core.di.module

import androidx.compose.ui.Modifier
import dagger.Module
import dagger.Provides

@Module
class ModifierModule {
    /** The empty Modifier that every screen chains its own modifiers onto. */
    @Provides
    fun provideModifier(): Modifier = Modifier
}
