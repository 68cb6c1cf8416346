/*
 * Fetches one character and its pictures from the Jikan service and publishes them through three
 * read-only StateFlows. Each is backed by a private MutableStateFlow that only loadAllInfo writes.
 * The screen reads isLoading, characterFull and picturesList together after calling loadAllInfo
 * from a coroutine.
 */
package com.project.toko.characterDetailedScreen.viewModel

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import com.project.toko.characterDetailedScreen.model.characterFullModel.Data
import com.project.toko.characterDetailedScreen.model.characterPictures.CharacterPicturesData
import com.project.toko.core.repository.MalApiService
import com.project.toko.core.utils.connectionCheck.isInternetAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Holds the character shown on the character screen and its pictures.
 */
class CharacterFullByIdViewModel @Inject constructor(
    private val malApiRepository: MalApiService
) : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Null until a load succeeds, and also when the response has no body.
     */
    private val _characterFull = MutableStateFlow<Data?>(null)
    val characterFull: StateFlow<Data?> = _characterFull.asStateFlow()

    /**
     * Empty until a load, and when the response carries no picture list.
     */
    private val _picturesList = MutableStateFlow<List<CharacterPicturesData>>(emptyList())
    val picturesList: StateFlow<List<CharacterPicturesData>> = _picturesList.asStateFlow()

    /**
     * Loads the character and its pictures; offline only a toast is shown. isLoading drops before
     * the data is published, so the screen sees both on the same recomposition.
     */
    suspend fun loadAllInfo(id: Int, context: Context) {
        // Offline, the flows keep their previous values and isLoading is never raised.
        if (!isInternetAvailable(context)) {
            // A toast has to be shown on the main thread, and the caller may be on another
            // dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(context, "No internet connection!", Toast.LENGTH_SHORT).show()
            }
            return
        }
        _isLoading.value = true
        try {
            // The two requests run one after the other. A response with no body gives a null
            // character.
            val character = malApiRepository.getCharacterFullFromId(id).body()?.data
            val pictures = malApiRepository.getCharacterPictures(id).body()?.data ?: emptyList()
            _isLoading.value = false
            _characterFull.value = character
            _picturesList.value = pictures
        } catch (e: Exception) {
            // Nothing is published until both requests finish, so a failure in either leaves the
            // earlier values in place.
            Log.e("CharacterFullByIdViewModel", "Failed to load character $id: ${e.message}")
        } finally {
            // The flag is also cleared on the exception path.
            _isLoading.value = false
        }
    }
}
