/*
 * Builds the app's screen ViewModels by hand, so each gets the API service, Room database or
 * Context it needs from one injected factory. ViewModelProvider calls create with the requested
 * class, and the branches are tested top to bottom, building the first class that fits.
 */
package com.project.toko.core.viewModel.viewModelFactory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.project.toko.characterDetailedScreen.viewModel.CharacterFullByIdViewModel
import com.project.toko.core.dao.MainDb
import com.project.toko.core.repository.MalApiService
import com.project.toko.daoScreen.daoViewModel.DaoViewModel
import com.project.toko.detailScreen.viewModel.DetailScreenViewModel
import com.project.toko.homeScreen.viewModel.HomeScreenViewModel
import com.project.toko.personDetailedScreen.viewModel.PersonByIdViewModel
import com.project.toko.randomAnimeScreen.viewModel.RandomAnimeViewModel
import javax.inject.Inject

class MyViewModelFactory @Inject constructor(
    private val malApiRepository: MalApiService,
    private val mainDb: MainDb,
    private val context: Context
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because a branch runs only when the built class is the requested
     * class or a subtype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Order matters here: a request for a shared supertype, such as ViewModel itself,
            // matches this first branch and gets a HomeScreenViewModel.
            modelClass.isAssignableFrom(HomeScreenViewModel::class.java) -> {
                HomeScreenViewModel(malApiRepository, mainDb, context) as T
            }
            modelClass.isAssignableFrom(DetailScreenViewModel::class.java) -> {
                DetailScreenViewModel(malApiRepository) as T
            }
            modelClass.isAssignableFrom(PersonByIdViewModel::class.java) -> {
                PersonByIdViewModel(malApiRepository) as T
            }
            modelClass.isAssignableFrom(CharacterFullByIdViewModel::class.java) -> {
                CharacterFullByIdViewModel(malApiRepository) as T
            }
            modelClass.isAssignableFrom(RandomAnimeViewModel::class.java) -> {
                RandomAnimeViewModel(malApiRepository) as T
            }
            // Only the home and DAO screens receive the database and Context; the other four get
            // just the API service.
            modelClass.isAssignableFrom(DaoViewModel::class.java) -> {
                DaoViewModel(mainDb, context) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
