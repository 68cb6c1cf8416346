/*
 * Keeps the home screen's state in flows and Compose states that the screen reads directly, while
 * package-level helpers receive this view model and write the same fields. A search goes through
 * performSearch, which reads only the active filters. Filter edits sit in staged values and reach
 * a search once addAllParams or reloadAllParamsAndClearCache runs. Several entry points catch
 * their own errors and show a toast or call an error handler instead of throwing to the caller.
 */
package com.project.toko.homeScreen.viewModel

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.project.toko.core.dao.MainDb
import com.project.toko.core.repository.MalApiService
import com.project.toko.homeScreen.model.linkChangerModel.Genre
import com.project.toko.homeScreen.model.linkChangerModel.OrderBy
import com.project.toko.homeScreen.model.linkChangerModel.Rating
import com.project.toko.homeScreen.model.linkChangerModel.Score
import com.project.toko.homeScreen.model.linkChangerModel.Types
import com.project.toko.homeScreen.model.newAnimeSearchModel.Items
import com.project.toko.homeScreen.model.newAnimeSearchModel.NewAnimeSearchModel
import com.project.toko.homeScreen.model.newAnimeSearchModel.Pagination
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Home screen state: the three top sections, the search with its filters and paging, and the
 * long-press dialog. Filters are staged in the pre_ values and made active by addAllParams.
 */
class HomeScreenViewModel(
    val malApiRepository: MalApiService,
    private val mainDb: MainDb,
    val context: Context
) : ViewModel() {

    /**
     * Start value of the three section flows and the search flow, and what a search falls back to
     * when the response has no body; has_next_page is false, so paging stays off until real
     * results arrive.
     */
    val emptyNewAnimeSearchModel = NewAnimeSearchModel(
        data = emptyList(),
        pagination = Pagination(current_page = 1, has_next_page = false,
            items = Items(count = 0, per_page = 0, total = 0), last_visible_page = 1)
    )

    // Top sections, keyed in the cache by their filter
    val cachedTopTrendingAnime = HashMap<String, NewAnimeSearchModel>()
    /**
     * Each section has an underscore flow and a read-only view of the same object. getTopAnime
     * takes a flow and a loading state as parameters, so its caller picks which section a load
     * fills.
     */
    val _topTrendingAnime = MutableStateFlow(emptyNewAnimeSearchModel)
    val topTrendingAnime: StateFlow<NewAnimeSearchModel> = _topTrendingAnime
    val _topAiringAnime = MutableStateFlow(emptyNewAnimeSearchModel)
    val topAiringAnime: StateFlow<NewAnimeSearchModel> = _topAiringAnime
    val _topUpcomingAnime = MutableStateFlow(emptyNewAnimeSearchModel)
    val topUpcomingAnime: StateFlow<NewAnimeSearchModel> = _topUpcomingAnime
    val loadingSectionTopTrending = mutableStateOf(false)
    val loadingSectionTopAiring = mutableStateOf(false)
    val loadingSectionTopUpcoming = mutableStateOf(false)

    /** Set by the drawer's switch; sections and searches ask for sfw results while it is off. */
    val _isNSFWActive = mutableStateOf(false)

    // Search
    val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText
    /**
     * With no replay and no buffer, a text emitted while nothing collects is dropped, and
     * otherwise emit suspends until the collector has taken it.
     */
    val searchDebouncer = MutableSharedFlow<String>()
    val _switchIndicator = mutableStateOf(false)
    val switchIndicator: MutableState<Boolean> = _switchIndicator
    val isLoadingSearch = mutableStateOf(false)
    val _animeSearch = MutableStateFlow(emptyNewAnimeSearchModel)
    val animeSearch: StateFlow<NewAnimeSearchModel> = _animeSearch

    // Paging
    val hasNextPage = mutableStateOf(false)
    val _currentPage = MutableStateFlow(1)
    val currentPage: StateFlow<Int> = _currentPage
    val _isNextPageLoading = MutableStateFlow(false)
    val isNextPageLoading: StateFlow<Boolean> = _isNextPageLoading

    // Filters: the lists shown, the active selection and the staged (pre_) one
    val isTabMenuOpen = mutableStateOf(false)
    /**
     * These lists never change after construction; a chosen entry only reaches a search once it is
     * the active selection.
     */
    val typeList: StateFlow<List<Types>> = MutableStateFlow(
        listOf("tv", "movie", "ova", "special", "ona", "music").map { Types(it) })
    val ratingList: StateFlow<List<Rating>> = MutableStateFlow(
        listOf("g", "pg", "pg13", "r17", "r", "rx").map { Rating(it) })
    val orderByList: StateFlow<List<OrderBy>> = MutableStateFlow(
        listOf("title", "start_date", "end_date", "episodes", "score", "scored_by", "rank",
            "popularity", "members", "favorites").map { OrderBy(it) })
    /**
     * Each genre pairs an id with a label; arrayOfGenres, which tappingOnGenre fills, holds ids
     * only.
     */
    val selectedGenre: StateFlow<List<Genre>> = MutableStateFlow(
        listOf(
            Genre(1, "Action"), Genre(2, "Adventure"), Genre(4, "Comedy"), Genre(8, "Drama"),
            Genre(10, "Fantasy"), Genre(14, "Horror"), Genre(7, "Mystery"), Genre(22, "Romance"),
            Genre(24, "Sci-Fi"), Genre(36, "Slice of Life"), Genre(30, "Sports"),
            Genre(37, "Supernatural"), Genre(41, "Suspense"), Genre(9, "Ecchi")
        )
    )
    /**
     * Filters come in pairs: performSearch sends the underscore value, and the other one is only
     * staged, so changing the staged value alone leaves the results as they are.
     */
    val _selectedType = MutableStateFlow<Types?>(null)
    val selectedType: StateFlow<Types?> = _selectedType
    val pre_selectedType = MutableStateFlow<Types?>(null)
    val _selectedRating = MutableStateFlow<Rating?>(null)
    val selectedRating: StateFlow<Rating?> = _selectedRating
    val preSelectedRating = MutableStateFlow<Rating?>(null)
    val _selectedOrderBy = MutableStateFlow<OrderBy?>(null)
    val selectedOrderBy: StateFlow<OrderBy?> = _selectedOrderBy
    val pre_selectedOrderBy = MutableStateFlow<OrderBy?>(null)
    val _min_score = MutableStateFlow<Score?>(null)
    val _max_score = MutableStateFlow<Score?>(null)
    val _pre_min_score = MutableStateFlow<Score?>(null)
    val pre_min_score: MutableStateFlow<Score?> = _pre_min_score
    val _pre_max_score = MutableStateFlow<Score?>(null)
    val pre_max_score: MutableStateFlow<Score?> = _pre_max_score
    val scoreState = mutableIntStateOf(0)
    val arrayOfGenres = MutableStateFlow<List<Int>>(emptyList())
    /**
     * A plain var, unlike the values around it, so writing it triggers no recomposition and no
     * collector.
     */
    var pre_genres: String? = null
    val _genres = MutableStateFlow<String?>(null)

    // Long-press dialog
    val _selectedAnimeId = MutableStateFlow<Int?>(null)
    val selectedAnimeId: StateFlow<Int?> = _selectedAnimeId
    private val _isDialogShown = MutableStateFlow(false)
    val isDialogShown: StateFlow<Boolean> = _isDialogShown

    init {
        // Started once per view model, and cancelled along with viewModelScope when the view model
        // is cleared.
        viewModelScope.launch { searchDebounceCollector(this@HomeScreenViewModel) }
    }

    /** Serves the section from the cache or loads it; a failure shows a toast. */
    suspend fun getTopAnime(
        filter: String,
        limit: Int,
        stateFlow: MutableStateFlow<NewAnimeSearchModel>,
        loadingState: MutableState<Boolean>,
        safeMode: Boolean
    ) {
        try {
            loadTopAnime(this, filter, stateFlow, loadingState, limit, safeMode)
        } catch (e: Exception) {
            // withContext puts the toast on the main thread whatever dispatcher the caller uses.
            withContext(Dispatchers.Main) { topAnimeErrorToast(this@HomeScreenViewModel, e) }
        }
    }

    /** Loads trending, airing and upcoming, or shows the offline toast. */
    suspend fun loadAllSections(context: Context) =
        com.project.toko.homeScreen.viewModel.loadAllSections(context, this)

    suspend fun handleNoInternet(context: Context) = showNoInternetConnection(context)

    /** Makes every staged filter active and searches the current text at once. */
    suspend fun addAllParams() {
        // Steps run in order and nothing is rolled back: if one throws, the earlier filters stay
        // active and the later steps are skipped. addAllSearchUpdate runs last, after all five
        // filter updates.
        try {
            addAllTypeUpdate(this)
            addAllRatingUpdate(this)
            addAllOrderByUpdate(this)
            addAllScoreUpdate(this)
            addAllGenresUpdate(this)
            addAllSearchUpdate(this)
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { addAllErrorToast(this@HomeScreenViewModel, e) }
        }
    }

    /** Pull to refresh while searching: clears the section cache and reruns the search with every filter. */
    suspend fun reloadAllParamsAndClearCache(searchText: String) {
        try {
            // Emptied first, so the next section load cannot be served from the cache.
            cachedTopTrendingAnime.clear()
            // Written before the reload steps, so the new text is already current when they run.
            _searchText.value = searchText
            reloadSelectedType()
            reloadSelectedRating()
            reloadSelectedOrderBy()
            reloadScores()
            reloadGenres()
            reloadSearch()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { showReloadError(e) }
        }
    }

    fun onSearchTextChange(text: String) {
        // Each call starts its own coroutine, so the text field's callback returns at once, and a
        // failure goes to showSearchTextChangeError.
        viewModelScope.launch {
            try {
                emitSearchText(this@HomeScreenViewModel, text)
            } catch (e: Exception) {
                showSearchTextChangeError(e)
            }
        }
    }

    /** Searches page 1 with the active filters; the results replace the previous ones. */
    suspend fun performSearch(text: String) {
        // Raised before the request and cleared in finally, so it drops after success, error or
        // cancellation alike.
        isLoadingSearch.value = true
        try {
            // Always asks for page 1. An empty text goes as null rather than an empty q, and sfw
            // is the inverse of the switch, so sfw is true while the switch is off.
            val response = malApiRepository.getAnimeSearchByName(
                q = text.ifEmpty { null },
                sfw = !_isNSFWActive.value,
                page = 1,
                genres = _genres.value,
                type = _selectedType.value?.typeName,
                min_score = _min_score.value?.score,
                max_score = _max_score.value?.score,
                rating = _selectedRating.value?.ratingName,
                order_by = _selectedOrderBy.value?.orderBy
            )
            // A response without a body, which Retrofit gives for an error status, resets the
            // results to the empty model and turns paging off.
            val data = response.body() ?: emptyNewAnimeSearchModel
            _animeSearch.value = data
            hasNextPage.value = data.pagination.has_next_page
            _currentPage.value = 1
        } catch (e: CancellationException) {
            // Rethrown so that cancellation ends the coroutine normally instead of showing an
            // error toast.
            throw e
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { showSearchTextChangeError(e) }
        } finally {
            isLoadingSearch.value = false
        }
    }

    fun tappingOnGenre(id: Int) {
        val genres = arrayOfGenres.value
        // Toggles the id: starting from [1, 4], tapping 4 gives [1] and tapping 8 gives [1, 4, 8].
        // A new list is assigned rather than the old one changed, so the flow emits it.
        arrayOfGenres.value = if (id in genres) genres - id else genres + id
    }

    /** Genre ids joined with commas, or null when none is selected. */
    fun makeArrayToLinkWithCommas(genres: List<Int>): String? =
        genres.joinToString(",").ifEmpty { null }

    fun onDialogLongClick(animeId: Int) {
        try {
            // Failures go to showLongClickError and do not reach the caller, and the same holds
            // for dismissing below.
            openDialog(this, animeId)
        } catch (e: Exception) {
            showLongClickError(this, e)
        }
    }

    fun onDialogDismiss() {
        try {
            dismissDialog(this)
        } catch (e: Exception) {
            showDismissError(this, e)
        }
    }

    fun setDialogShown(shown: Boolean) {
        _isDialogShown.value = shown
    }
}
