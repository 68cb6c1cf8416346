/*
 * Starts the app. Dagger builds the network service, the database and a base Modifier, and the
 * first two go with the application context into one view model factory. Those, the provider and
 * an SVG-capable image loader are then handed to TokoActivator as the whole UI.
 */
package com.project.toko

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.project.toko.core.di.Application
import com.project.toko.core.di.component.DaggerDatabaseComponent
import com.project.toko.core.di.component.DaggerMalApiComponent
import com.project.toko.core.di.component.DaggerModifierComponent
import com.project.toko.core.di.module.DatabaseModule
import com.project.toko.core.di.module.MalApiModule
import com.project.toko.core.presentation_layer.appConstraction.TokoActivator
import com.project.toko.core.viewModel.viewModelFactory.MyViewModelFactory

/**
 * The launcher activity: builds the Dagger components, one ViewModelProvider over MyViewModelFactory
 * and the SVG image loader, then shows the app shell.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `as` cast throws if the running Application is not the app's own class, so the
        // manifest must name it.
        val malApiService = DaggerMalApiComponent.builder()
            .malApiModule(MalApiModule(application as Application)).build().provideMalApiService()
        val mainDb = DaggerDatabaseComponent.builder()
            .databaseModule(DatabaseModule(application)).build().provideDao()
        val modifier = DaggerModifierComponent.create().providesModifier()
        // The provider uses this activity's ViewModelStore, so the view models it returns survive
        // configuration changes and are cleared only when the activity finishes.
        val viewModelProvider = ViewModelProvider(this, MyViewModelFactory(malApiService, mainDb, applicationContext))
        // Adding SvgDecoder lets vector drawables and SVG images load through this loader; screens
        // given another loader would not decode them.
        val svgImageLoader = ImageLoader.Builder(this).components { add(SvgDecoder.Factory()) }.build()
        setContent {
            val darkTheme = isSystemInDarkTheme()
            // remember keeps the value read on the first composition, so later recompositions do
            // not reset the flag to the system setting; whoever holds the MutableState can change
            // it.
            val isInDarkTheme = remember { mutableStateOf(darkTheme) }
            TokoActivator(viewModelProvider, modifier, svgImageLoader, isInDarkTheme)
        }
    }
}
