/*
 * Loads one person and their pictures from MalApiService and publishes them through read-only
 * StateFlows, each backed by a private mutable one. loadAllInfo is the only function that writes
 * them.
 */
package com.project.toko.personDetailedScreen.viewModel

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.project.toko.characterDetailedScreen.model.characterPictures.CharacterPicturesData
import com.project.toko.core.repository.MalApiService
import com.project.toko.core.utils.connectionCheck.isInternetAvailable
import com.project.toko.personDetailedScreen.model.personFullModel.Data
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Holds the person shown on the person screen and their pictures.
 */
class PersonByIdViewModel @Inject constructor(
    private val malApiRepository: MalApiService
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _personFull = MutableStateFlow<Data?>(null)
    val personFull: StateFlow<Data?> = _personFull.asStateFlow()

    private val _picturesList = MutableStateFlow<List<CharacterPicturesData>>(emptyList())
    val picturesList: StateFlow<List<CharacterPicturesData>> = _picturesList.asStateFlow()

    /**
     * Loads the person and their pictures; offline only a toast is shown. isLoading drops before
     * the data is published, so the screen sees both on the same recomposition.
     */
    suspend fun loadAllInfo(id: Int, context: Context) {
        // Offline, nothing is requested and the flows keep whatever they held before.
        if (!isInternetAvailable(context)) {
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "No internet connection!", Toast.LENGTH_SHORT).show()
            }
            return
        }
        _isLoading.value = true
        try {
            // The two requests run one after the other. A missing body gives a null person or an
            // empty picture list. An exception in either request leaves both flows unchanged,
            // since nothing is published until both have returned.
            val person = malApiRepository.getPersonFullFromId(id).body()?.data
            val pictures = malApiRepository.getPersonPictures(id).body()?.data ?: emptyList()
            _isLoading.value = false
            _personFull.value = person
            _picturesList.value = pictures
        } catch (e: Exception) {
            Log.e("PersonByIdViewModel", "Failed to load person $id: ${e.message}")
        } finally {
            // Covers the error path, where the reset inside try was never reached.
            _isLoading.value = false
        }
    }
}
