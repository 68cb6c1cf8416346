/*
 * Calls the MalApiService that DaggerMalApiComponent builds, against JikanStandIn. The tests cover
 * search paging and filters, the top list filter, and full anime, character and person records
 * with the ids that link them. They also cover the reply for an unknown id and isInternetAvailable
 * against Robolectric's ConnectivityManager shadow. Each call returns a Retrofit Response, so
 * body() is read with !! where success is expected and checked for null where it is not.
 */
package com.project.toko.core.repository

import android.content.Context
import android.net.ConnectivityManager
import com.project.toko.core.di.Application
import com.project.toko.core.di.component.DaggerMalApiComponent
import com.project.toko.core.di.module.MalApiModule
import com.project.toko.core.utils.connectionCheck.isInternetAvailable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.jikan.JikanStandIn

/** The service the app's Dagger component builds, against the Jikan stand-in. */
@RunWith(RobolectricTestRunner::class)
class MalApiServiceTest {
    private lateinit var app: Application
    private lateinit var service: MalApiService

    @Before
    fun setUp() {
        // Runs before every test, so JikanStandIn.start is called once per test here.
        JikanStandIn.start()
        app = RuntimeEnvironment.getApplication() as Application
        service = DaggerMalApiComponent.builder().malApiModule(MalApiModule(app)).build().provideMalApiService()
    }

    @Test
    fun searchPagesAndFilters() = runBlocking {
        // "a" matches all 30 titles; sfw drops the one rated rx, leaving 25 + 4.
        val first = service.getAnimeSearchByName(q = "a", sfw = true, page = 1).body()!!
        // Page 2 holds what page 1 left over. The sfw filter leaves 29 matches: 25 on page 1 and
        // the four ids 1027 to 1030 on page 2, which has no next page.
        val second = service.getAnimeSearchByName(q = "a", sfw = true, page = 2).body()!!
        assertEquals(25, first.data.size)
        assertTrue(first.pagination.has_next_page)
        assertEquals(listOf(1027, 1028, 1029, 1030), second.data.map { it.mal_id })
        assertFalse(second.pagination.has_next_page)
        // The total counts what remains after the sfw filter, 29, not all 30 titles.
        assertEquals(29, second.pagination.items.total)
        assertTrue((first.data + second.data).none { it.rating == "Rx - Hentai" })

        // All the filters apply together; only 1028 and 1001 pass them, and ordering by score puts
        // 1028 first.
        val filtered = service.getAnimeSearchByName(
            sfw = true, page = 1, genres = "1", type = "tv", genres_exclude = "37",
            min_score = 8.0, max_score = 8.7, rating = "pg13", order_by = "score"
        ).body()!!
        assertEquals(listOf(1028, 1001), filtered.data.map { it.mal_id })
        // The score is a Float, so it is compared with a Float literal; aired.from keeps the full
        // timestamp with its offset.
        assertEquals(8.61f, filtered.data[1].score)
        assertEquals("2019-04-06T00:00:00+00:00", filtered.data[1].aired.from)
    }

    @Test
    fun topFilter() = runBlocking {
        // The airing filter with 3 gives three entries, all with the Currently Airing status, and
        // more pages after them.
        val airing = service.getTenTopAnime("airing", 3, true).body()!!
        assertEquals(listOf(1028, 1003, 1021), airing.data.map { it.mal_id })
        assertTrue(airing.data.all { it.status == "Currently Airing" })
        assertTrue(airing.pagination.has_next_page)
    }

    @Test
    fun fullRecordAndCrossLinks() = runBlocking {
        val detail = service.getDetailsFromAnime(1001).body()!!.data
        assertEquals("Starlight Harbor", detail.title)
        assertEquals(3, detail.rank)
        assertEquals(listOf("Action", "Adventure", "Fantasy"), detail.genres.map { it.name })
        assertEquals("Harborlight Studio", detail.studios!!.single().name)
        // Each relation is paired with the id of its first entry, so the list checks both the
        // relation names and where they point.
        assertEquals(listOf("Sequel" to 1002, "Adaptation" to 501), detail.relations.map { it.relation to it.entry[0].mal_id })
        assertEquals("sTrHarbor01", detail.trailer.youtube_id)

        val cast = service.getCharactersFromId(1001).body()!!.data
        assertEquals("Kisaragi, Hanae", cast[0].voice_actors[0].person.name)
        assertEquals(listOf("Director", "Storyboard"), service.getStaffFromId(1001).body()!!.data[0].positions)
        assertEquals(1005, service.getRecommendationsFromId(1001).body()!!.data[0].entry.mal_id)
        assertEquals(3, service.getAnimePictures(1001).body()!!.data.size)

        val character = service.getCharacterFullFromId(2001).body()!!.data
        // Character 2001 links back to anime 1001 and two others, and its second voice entry names
        // person 3004. Person 3001's voices in turn reach character 2004 in Samurai Alchemist.
        assertEquals(listOf(1001, 1002, 1017), character.anime.map { it.anime.mal_id })
        assertEquals(3004, character.voices[1].person.mal_id)
        val person = service.getPersonFullFromId(3001).body()!!.data
        assertTrue(person.voices.any { it.character.mal_id == 2004 && it.anime.title == "Samurai Alchemist" })
        assertEquals(2, service.getPersonPictures(3001).body()!!.data.size)
    }

    @Test
    fun unknownIdIs404() = runBlocking {
        // An unknown id gives a 404 Response with a null body rather than an exception, so callers
        // have to check the code or the body.
        val response = service.getDetailsFromAnime(99999)
        assertEquals(404, response.code())
        assertNull(response.body())
    }

    @Test
    fun connectionCheckFollowsTheActiveNetwork() {
        // Robolectric's default connectivity state reports an active network. Clearing the active
        // network info through the shadow makes the check return false.
        assertTrue(isInternetAvailable(app))
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        assertFalse(isInternetAvailable(app))
    }
}
