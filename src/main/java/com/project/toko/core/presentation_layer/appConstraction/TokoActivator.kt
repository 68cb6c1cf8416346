/*
 * Builds the app's root. The theme follows the shared dark-theme state, and a modal drawer holds
 * the settings. One NavController and one DrawerState are created here and handed to both the
 * bottom bar and the nav content, so both act on the same back stack and drawer. The drawer takes
 * HomeScreenViewModel and DaoViewModel from the same provider the screens use, so its switches and
 * deletes change state that the screens observe.
 */
package com.project.toko.core.presentation_layer.appConstraction

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import coil.ImageLoader
import com.project.toko.core.presentation_layer.theme.TokoTheme
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel
import kotlinx.coroutines.launch

/**
 * The app shell: the settings drawer around a Scaffold whose bottom bar and content are
 * AppActivatorContent and AppActivatorNavContent.
 */
@Composable
fun TokoActivator(
    viewModelProvider: ViewModelProvider,
    modifier: Modifier,
    svgImageLoader: ImageLoader,
    isInDarkTheme: MutableState<Boolean>
) {
    // Remembered, so recomposition keeps the same controller and back stack.
    val navController = rememberNavController()
    // The drawer gets this state, and so does the nav content below.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    // Reading the value here recomposes the whole tree with the other scheme when the Dark theme
    // switch flips it.
    TokoTheme(darkTheme = isInDarkTheme.value) {
        ModalNavigationDrawer(
            drawerState = drawerState,
            drawerContent = { SettingsDrawer(viewModelProvider, isInDarkTheme) }
        ) {
            Scaffold(
                bottomBar = { AppActivatorContent(navController, modifier, svgImageLoader, viewModelProvider) }
            ) { padding ->
                Column(modifier = Modifier.padding(bottom = padding.calculateBottomPadding())) {
                    // The theme is passed as a getter, so callees read the value when they run
                    // instead of a boolean captured now.
                    AppActivatorNavContent(
                        padding, navController, viewModelProvider, modifier,
                        { isInDarkTheme.value }, drawerState, svgImageLoader
                    )
                }
            }
        }
    }
}

/**
 * The drawer: the dark theme and NSFW switches, and the deletes of the saved lists.
 */
@Composable
private fun SettingsDrawer(viewModelProvider: ViewModelProvider, isInDarkTheme: MutableState<Boolean>) {
    // The provider returns the instance it stores for each class, so these are the same objects
    // the screens get.
    val homeScreenViewModel = viewModelProvider[HomeScreenViewModel::class.java]
    val daoViewModel = viewModelProvider[DaoViewModel::class.java]
    // This scope is tied to the drawer's composition, so a delete started here is cancelled if the
    // drawer leaves the composition.
    val scope = rememberCoroutineScope()
    // The anime list picked on the lists screen is the one the drawer empties.
    val currentSelectedAnimeListType = daoViewModel.currentSelectedAnimeListType
    ModalDrawerSheet {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Settings")
            SettingsSwitch("Dark theme", isInDarkTheme)
            // The switch writes straight into the view model's state; no view model method runs.
            SettingsSwitch("NSFW", homeScreenViewModel._isNSFWActive)
            TextButton(onClick = { scope.launch { deleteAllCharacters(daoViewModel) } }) { Text("Delete all characters") }
            TextButton(onClick = { scope.launch { deleteAllFavorites(daoViewModel) } }) { Text("Delete all favorites") }
            TextButton(onClick = { scope.launch { deleteAllPeople(daoViewModel) } }) { Text("Delete all people") }
            // The state object itself is passed, not the value it holds now.
            TextButton(onClick = { scope.launch { deleteAnimeByCategory(daoViewModel, currentSelectedAnimeListType) } }) {
                // Reading the state keeps the label in step with the tab picked on the lists
                // screen, such as 'watching'.
                Text("Delete all anime in ${currentSelectedAnimeListType.value}")
            }
        }
    }
}

@Composable
private fun SettingsSwitch(text: String, state: MutableState<Boolean>) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text, modifier = Modifier.weight(1f))
        // The check thumb shows only while the switch is on, and the same lambda instance is
        // reused each time.
        Switch(
            checked = state.value,
            onCheckedChange = { state.value = it },
            thumbContent = if (state.value) SwitchThumbIcons.checkedIcon else null
        )
    }
}
