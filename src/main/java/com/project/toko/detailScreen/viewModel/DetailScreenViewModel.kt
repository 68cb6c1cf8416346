package com.project.toko.detailScreen.viewModel

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.project.toko.characterDetailedScreen.model.characterPictures.CharacterPicturesData
import com.project.toko.core.repository.MalApiService
import com.project.toko.core.utils.connectionCheck.isInternetAvailable
import com.project.toko.detailScreen.model.castModel.CastData
import com.project.toko.detailScreen.model.detailModel.DetailData
import com.project.toko.detailScreen.model.recommendationsModel.RecommendationsData
import com.project.toko.detailScreen.model.staffModel.StaffData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the anime shown on the detail screen and its cast, staff, recommendations and pictures.
 */
class DetailScreenViewModel(private val malApiRepository: MalApiService) : ViewModel() {

    private val _animeDetails = MutableStateFlow<DetailData?>(null)
    val animeDetails: StateFlow<DetailData?> = _animeDetails.asStateFlow()

    private val _castList = MutableStateFlow<List<CastData>>(listOf())
    val castList: StateFlow<List<CastData>> = _castList.asStateFlow()

    private val _staffList = MutableStateFlow<List<StaffData>>(listOf())
    val staffList: StateFlow<List<StaffData>> = _staffList.asStateFlow()

    private val _recommendationList = MutableStateFlow<List<RecommendationsData>>(listOf())
    val recommendationList: StateFlow<List<RecommendationsData>> = _recommendationList.asStateFlow()

    private val _picturesData = MutableStateFlow<List<CharacterPicturesData>>(listOf())
    val picturesData: StateFlow<List<CharacterPicturesData>> = _picturesData.asStateFlow()

    /** Replaced by a fresh one whenever another anime is loaded. */
    var scrollState = ScrollState(0)
        private set

    // True until the first load ends, so the screen opens on the loading animation.
    private val _isLoading = mutableStateOf(true)
    fun isLoading(): State<Boolean> = _isLoading

    /** The id whose data is wholly held; 0 before any load and while another id's load runs. */
    val loadedId: MutableIntState = mutableIntStateOf(0)

    /**
     * Loads everything for id unless that id is already held, so coming back keeps the data and
     * the scroll position.
     */
    suspend fun loadAllInfo(id: Int, context: Context) {
        if (loadedId.intValue == id && _animeDetails.value != null) {
            _isLoading.value = false
            return
        }
        refreshAndLoadAllInfo(id = id, context = context)
    }

    /**
     * Loads everything for id again. Offline, nothing is fetched and what is held stays.
     */
    suspend fun refreshAndLoadAllInfo(id: Int, context: Context) {
        if (!isInternetAvailable(context)) {
            _isLoading.value = false
            return
        }
        _isLoading.value = true
        if (loadedId.intValue != id) {
            scrollState = ScrollState(0)
            loadedId.intValue = 0 // until this load ends, so one cut short is not kept as the previous id's
        }
        // The requests go one after another, spaced for the API's rate limit; a failed one
        // (e.g. an unknown id) leaves null or an empty list.
        _animeDetails.value = malApiRepository.getDetailsFromAnime(id).body()?.data
        delay(REQUEST_GAP)
        _castList.value = malApiRepository.getCharactersFromId(id).body()?.data ?: listOf()
        delay(REQUEST_GAP)
        _staffList.value = malApiRepository.getStaffFromId(id).body()?.data ?: listOf()
        delay(REQUEST_GAP)
        _recommendationList.value = malApiRepository.getRecommendationsFromId(id).body()?.data ?: listOf()
        delay(REQUEST_GAP)
        _picturesData.value = malApiRepository.getAnimePictures(id).body()?.data ?: listOf()
        loadedId.intValue = id
        _isLoading.value = false
    }

    private companion object {
        const val REQUEST_GAP = 350L
    }
}
