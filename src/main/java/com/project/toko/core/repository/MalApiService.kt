/*
 * Declares the Retrofit GET calls. Each suspend method returns the raw Response, so an HTTP error
 * comes back as an unsuccessful response for the caller to check, while a network failure throws.
 * Path ids fill the placeholder in the relative URL, and query arguments are appended to it.
 */
package com.project.toko.core.repository

import com.project.toko.characterDetailedScreen.model.characterFullModel.CharacterFullModel
import com.project.toko.characterDetailedScreen.model.characterPictures.CharacterPicturesModel
import com.project.toko.detailScreen.model.castModel.CastModel
import com.project.toko.detailScreen.model.detailModel.DetailModel
import com.project.toko.detailScreen.model.recommendationsModel.RecommendationsModel
import com.project.toko.detailScreen.model.staffModel.StaffModel
import com.project.toko.homeScreen.model.newAnimeSearchModel.NewAnimeSearchModel
import com.project.toko.personDetailedScreen.model.personFullModel.PersonFullModel
import com.project.toko.randomAnimeScreen.model.AnimeRandomModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Jikan v4 calls the app makes; a null query value leaves that parameter out.
 */
interface MalApiService {

    /** Top anime for filter "airing", "upcoming" or "bypopularity". */
    @GET("top/anime")
    suspend fun getTenTopAnime(
        @Query("filter") filter: String,
        @Query("limit") limit: Int,
        @Query("sfw") sfw: Boolean
    ): Response<NewAnimeSearchModel>

    /** Search; genres and genres_exclude are comma-separated genre ids. */
    @GET("anime")
    suspend fun getAnimeSearchByName(
        @Query("q") q: String? = null,
        @Query("sfw") sfw: Boolean? = null,
        @Query("page") page: Int? = null,
        @Query("genres") genres: String? = null,
        @Query("type") type: String? = null,
        @Query("genres_exclude") genres_exclude: String? = null,
        @Query("min_score") min_score: Double? = null,
        @Query("max_score") max_score: Double? = null,
        @Query("rating") rating: String? = null,
        @Query("order_by") order_by: String? = null
    ): Response<NewAnimeSearchModel>

    /** The anime's full record, with relations. */
    @GET("anime/{id}/full")
    suspend fun getDetailsFromAnime(@Path("id") id: Int): Response<DetailModel>

    /**
     * The anime id goes into the path: id 21 requests anime/21/characters.
     */
    @GET("anime/{id}/characters")
    suspend fun getCharactersFromId(@Path("id") id: Int): Response<CastModel>

    /**
     * Staff of the same anime id, read into StaffModel.
     */
    @GET("anime/{id}/staff")
    suspend fun getStaffFromId(@Path("id") id: Int): Response<StaffModel>

    /**
     * Recommended anime for the id, read into RecommendationsModel.
     */
    @GET("anime/{id}/recommendations")
    suspend fun getRecommendationsFromId(@Path("id") id: Int): Response<RecommendationsModel>

    /** Anime pictures share the character pictures' shape (data[].jpg.image_url). */
    @GET("anime/{id}/pictures")
    suspend fun getAnimePictures(@Path("id") id: Int): Response<CharacterPicturesModel>

    /**
     * Takes no arguments; the server picks the anime.
     */
    @GET("random/anime")
    suspend fun getRandomAnime(): Response<AnimeRandomModel>

    /**
     * Looks up a character by character id, not anime id.
     */
    @GET("characters/{id}/full")
    suspend fun getCharacterFullFromId(@Path("id") id: Int): Response<CharacterFullModel>

    /**
     * Uses the same picture model as the anime and person picture calls.
     */
    @GET("characters/{id}/pictures")
    suspend fun getCharacterPictures(@Path("id") id: Int): Response<CharacterPicturesModel>

    /**
     * Looks up a person by person id, as in people/1/full.
     */
    @GET("people/{id}/full")
    suspend fun getPersonFullFromId(@Path("id") id: Int): Response<PersonFullModel>

    /**
     * Also read into CharacterPicturesModel, so all three picture calls share one model.
     */
    @GET("people/{id}/pictures")
    suspend fun getPersonPictures(@Path("id") id: Int): Response<CharacterPicturesModel>
}
