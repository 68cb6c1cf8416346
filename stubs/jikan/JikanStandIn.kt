/*
 * STAND-IN for the public Jikan v4 API (https://api.jikan.moe/v4/), used by the tests and the start
 * command because this machine has no internet. It is not the real API and holds no real data:
 * it serves only the paths core.repository.MalApiService calls, in the public v4 JSON shapes, and
 * computes every answer from its own hand-made data file jikan-data.json (read from the test class
 * path, where the pom puts stubs/jikan as a test resource root). Every image URL points back here and
 * gets one generated placeholder PNG.
 */
package stubs.jikan

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** Starts the stand-in once per JVM and points the app's setting "jikan.base.url" at it. */
object JikanStandIn {

    /** Starts the server on a free loopback port (once) and returns its base URL, ending in "/". */
    @Synchronized
    fun start(): String {
        // A system property, not a field: Robolectric may load this object again in another class loader.
        val url = System.getProperty("jikan.standin.url") ?: run {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            val base = "http://127.0.0.1:${server.address.port}/v4/"
            val api = JikanApi(JikanApi.loadData(), base)
            server.createContext("/v4/") { api.handle(it) }
            server.executor = Executors.newCachedThreadPool { r -> Thread(r, "jikan-stand-in").apply { isDaemon = true } }
            server.start()
            System.setProperty("jikan.standin.url", base)
            base
        }
        System.setProperty("jikan.base.url", url)
        return url
    }
}

/** Answers the requests from the data; [base] is the server's own URL, used for the image links. */
class JikanApi(private val data: JsonObject, private val base: String) {

    private class HttpError(val code: Int, val type: String, message: String) : Exception(message)

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val anime = data.getAsJsonArray("anime").map { it.asJsonObject }
    private val characters = data.getAsJsonArray("characters").map { it.asJsonObject }
    private val people = data.getAsJsonArray("people").map { it.asJsonObject }

    // Rank: by score among the scored anime; popularity: by members.
    private val rank = anime.filter { it.num("score") != null }.sortedByDescending { it.num("score") }
        .mapIndexed { i, a -> a.id() to i + 1 }.toMap()
    private val popularity = anime.sortedByDescending { it.num("members") }.mapIndexed { i, a -> a.id() to i + 1 }.toMap()

    private val ratings = mapOf(
        "g" to "G - All Ages", "pg" to "PG - Children", "pg13" to "PG-13 - Teens 13 or older",
        "r17" to "R - 17+ (violence & profanity)", "r" to "R+ - Mild Nudity", "rx" to "Rx - Hentai"
    )
    private val types = setOf("tv", "movie", "ova", "special", "ona", "music")
    private val orderKeys = mapOf<String, (JsonObject) -> Comparable<*>?>(
        "mal_id" to { it.id() }, "title" to { it.str("title") }, "start_date" to { it.str("aired_from") },
        "end_date" to { it.str("aired_to") }, "episodes" to { it.num("episodes") }, "score" to { it.num("score") },
        "scored_by" to { it.num("scored_by") }, "rank" to { rank[it.id()] }, "popularity" to { popularity[it.id()] },
        "members" to { it.num("members") }, "favorites" to { it.num("favorites") }
    )

    fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path.removePrefix("/v4/").trimEnd('/')
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split("=", limit = 2) + "")
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
            if (path.startsWith("images/")) {
                send(exchange, 200, "image/png", PNG)
                return
            }
            val (code, body) = try {
                200 to route(path.split("/"), query)
            } catch (e: HttpError) {
                e.code to JsonObject().apply {
                    addProperty("status", e.code); addProperty("type", e.type)
                    addProperty("message", e.message); addProperty("error", if (e.code == 404) "404 on $path" else null)
                }
            }
            send(exchange, code, "application/json; charset=utf-8", gson.toJson(body).toByteArray())
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(p: List<String>, q: Map<String, String>): JsonObject = when {
        p == listOf("anime") -> page(search(q), q)
        p == listOf("top", "anime") -> page(top(q), q)
        p == listOf("random", "anime") -> wrap(item(anime.filter { !sfw(q) || !it.rx() }.random()))
        p.size == 3 && p[0] == "anime" -> {
            val a = find(anime, p[1])
            when (p[2]) {
                "full" -> wrap(full(a))
                "characters" -> wrap(cast(a))
                "staff" -> wrap(staff(a))
                "recommendations" -> wrap(recommendations(a))
                "pictures" -> wrap(pictures("anime/${a.id()}", a.num("pictures")!!.toInt(), true))
                else -> throw HttpError(404, "HttpException", "Not Found")
            }
        }
        p.size == 3 && p[0] == "characters" -> {
            val c = find(characters, p[1])
            when (p[2]) {
                "full" -> wrap(characterFull(c))
                "pictures" -> wrap(pictures("characters/${c.id()}", c.num("pictures")!!.toInt(), false))
                else -> throw HttpError(404, "HttpException", "Not Found")
            }
        }
        p.size == 3 && p[0] == "people" -> {
            val person = find(people, p[1])
            when (p[2]) {
                "full" -> wrap(personFull(person))
                "pictures" -> wrap(pictures("people/${person.id()}", person.num("pictures")!!.toInt(), false))
                else -> throw HttpError(404, "HttpException", "Not Found")
            }
        }
        else -> throw HttpError(404, "HttpException", "Not Found")
    }

    private fun find(list: List<JsonObject>, id: String) =
        list.firstOrNull { it.id().toString() == id }
            ?: throw HttpError(404, "BadResponseException", "Resource does not exist")

    // ---- lists ----

    private fun search(q: Map<String, String>): List<JsonObject> {
        var list = anime.filter { !sfw(q) || !it.rx() }
        q["q"]?.takeIf { it.isNotEmpty() }?.let { text ->
            list = list.filter { a -> listOf("title", "title_english", "title_japanese").any { a.str(it)?.contains(text, true) == true } }
        }
        q["type"]?.let { t -> list = list.filter { it.str("type").equals(check("type", t, types), true) } }
        q["rating"]?.let { r -> val name = ratings[check("rating", r, ratings.keys)]; list = list.filter { it.str("rating") == name } }
        ids(q, "genres")?.let { g -> list = list.filter { a -> a.ints("genres").containsAll(g) } }
        ids(q, "genres_exclude")?.let { g -> list = list.filter { a -> a.ints("genres").none { it in g } } }
        number(q, "min_score")?.let { m -> list = list.filter { (it.num("score") ?: return@filter false) >= m } }
        number(q, "max_score")?.let { m -> list = list.filter { (it.num("score") ?: return@filter false) <= m } }
        val order = q["order_by"]?.let { check("order_by", it, orderKeys.keys) } ?: return list.sortedBy { it.id() }
        val desc = q["sort"]?.let { check("sort", it, setOf("asc", "desc")) } == "desc"
        return sortBy(list, orderKeys.getValue(order), desc)
    }

    private fun top(q: Map<String, String>): List<JsonObject> {
        var list = anime.filter { !sfw(q) || !it.rx() }
        q["type"]?.let { t -> list = list.filter { it.str("type").equals(check("type", t, types), true) } }
        return when (q["filter"]?.let { check("filter", it, setOf("airing", "upcoming", "bypopularity", "favorite")) }) {
            "airing" -> list.filter { it.str("status") == "Currently Airing" && it.id() in rank }.sortedBy { rank[it.id()] }
            "upcoming" -> list.filter { it.str("status") == "Not yet aired" }.sortedBy { popularity[it.id()] }
            "bypopularity" -> list.sortedBy { popularity[it.id()] }
            "favorite" -> list.sortedByDescending { it.num("favorites") }
            else -> list.filter { it.id() in rank }.sortedBy { rank[it.id()] }
        }
    }

    /** Sorts by [key]; entries without a value come last either way. */
    @Suppress("UNCHECKED_CAST")
    private fun sortBy(list: List<JsonObject>, key: (JsonObject) -> Comparable<*>?, desc: Boolean): List<JsonObject> {
        val (with, without) = list.partition { key(it) != null }
        val cmp = compareBy<JsonObject> { key(it) as Comparable<Any> }.thenBy { it.id() }
        return (if (desc) with.sortedWith(compareByDescending<JsonObject> { key(it) as Comparable<Any> }.thenBy { it.id() })
        else with.sortedWith(cmp)) + without
    }

    private fun page(list: List<JsonObject>, q: Map<String, String>): JsonObject {
        val limit = q["limit"]?.let { it.toIntOrNull()?.takeIf { n -> n in 1..25 } ?: invalid("limit") } ?: 25
        val page = q["page"]?.let { it.toIntOrNull()?.takeIf { n -> n >= 1 } ?: invalid("page") } ?: 1
        val items = list.drop((page - 1) * limit).take(limit)
        val last = maxOf(1, (list.size + limit - 1) / limit)
        return JsonObject().apply {
            add("pagination", JsonObject().apply {
                addProperty("last_visible_page", last)
                addProperty("has_next_page", page < last)
                addProperty("current_page", page)
                add("items", JsonObject().apply {
                    addProperty("count", items.size); addProperty("total", list.size); addProperty("per_page", limit)
                })
            })
            add("data", JsonArray().apply { items.forEach { add(item(it)) } })
        }
    }

    private fun sfw(q: Map<String, String>) = q["sfw"]?.let { it != "false" && it != "0" } ?: false
    private fun invalid(name: String): Nothing = throw HttpError(400, "ValidationException", "The $name is invalid.")
    private fun check(name: String, value: String, allowed: Set<String>) =
        value.lowercase().takeIf { it in allowed } ?: invalid(name)
    private fun ids(q: Map<String, String>, name: String) = q[name]?.takeIf { it.isNotEmpty() }
        ?.split(",")?.map { it.trim().toIntOrNull() ?: invalid(name) }
    private fun number(q: Map<String, String>, name: String) = q[name]?.let { it.toDoubleOrNull() ?: invalid(name) }

    // ---- records ----

    private fun item(a: JsonObject) = JsonObject().apply {
        val id = a.id()
        addProperty("mal_id", id)
        addProperty("url", "https://myanimelist.net/anime/$id")
        add("images", animeImages(id))
        add("trailer", JsonObject().apply {
            val yt = a.str("trailer")
            addProperty("youtube_id", yt)
            addProperty("url", yt?.let { "https://www.youtube.com/watch?v=$it" })
            addProperty("embed_url", yt?.let { "https://www.youtube.com/embed/$it?enablejsapi=1&wmode=opaque&autoplay=1" })
        })
        // In this stub, approved is fixed to true for every anime, while the public Jikan API
        // reports each entry's own approval flag.
        addProperty("approved", true)
        add("titles", JsonArray().apply {
            listOf("Default" to "title", "Japanese" to "title_japanese", "English" to "title_english").forEach { (type, key) ->
                a.str(key)?.let { add(JsonObject().apply { addProperty("type", type); addProperty("title", it) }) }
            }
        })
        listOf("title", "title_english", "title_japanese").forEach { add(it, a.get(it)) }
        // title_synonyms is always an empty array here, while the public Jikan API lists the
        // synonyms MyAnimeList holds for the entry.
        add("title_synonyms", JsonArray())
        listOf("type", "source", "episodes", "status").forEach { add(it, a.get(it)) }
        addProperty("airing", a.str("status") == "Currently Airing")
        add("aired", aired(a))
        listOf("duration", "rating", "score", "scored_by").forEach { add(it, a.get(it)) }
        addProperty("rank", rank[id])
        addProperty("popularity", popularity[id])
        listOf("members", "favorites", "synopsis", "background").forEach { add(it, a.get(it)) }
        val from = LocalDate.parse(a.str("aired_from"))
        val tv = a.str("type") == "TV"
        addProperty("season", if (tv) listOf("winter", "spring", "summer", "fall")[(from.monthValue - 1) / 3] else null)
        addProperty("year", if (tv) from.year else null)
        // producers and licensors are always empty in this stub, unlike the public API, which
        // names the companies for each entry.
        add("producers", JsonArray()); add("licensors", JsonArray())
        add("studios", named(a.ints("studios"), "studios", "anime/producer"))
        add("genres", named(a.ints("genres"), "genres", "anime/genre"))
        // explicit_genres, themes and demographics are always empty here, whereas the public API
        // fills them the way it fills genres.
        add("explicit_genres", JsonArray()); add("themes", JsonArray()); add("demographics", JsonArray())
    }

    private fun full(a: JsonObject) = item(a).apply {
        add("relations", JsonArray().apply {
            a.getAsJsonArray("relations").map { it.asJsonArray }.groupBy { it[0].asString }.forEach { (relation, links) ->
                add(JsonObject().apply {
                    addProperty("relation", relation)
                    add("entry", JsonArray().apply { links.forEach { add(relationEntry(it[1])) } })
                })
            }
        })
        // Opening and ending themes are always empty in this stub, while the public full endpoint
        // lists the songs.
        add("theme", JsonObject().apply { add("openings", JsonArray()); add("endings", JsonArray()) })
        // external and streaming links are always empty here, unlike the public full endpoint.
        add("external", JsonArray()); add("streaming", JsonArray())
    }

    private fun relationEntry(link: JsonElement) = JsonObject().apply {
        val text = link.asString
        if (text.startsWith("m")) {
            val id = text.drop(1)
            addProperty("mal_id", id.toInt()); addProperty("type", "manga")
            addProperty("name", data.getAsJsonObject("manga").get(id).asString)
            addProperty("url", "https://myanimelist.net/manga/$id")
        } else {
            val a = anime.first { it.id() == link.asInt }
            addProperty("mal_id", a.id()); addProperty("type", "anime")
            addProperty("name", a.str("title")); addProperty("url", "https://myanimelist.net/anime/${a.id()}")
        }
    }

    /** Characters whose anime list names [a], main roles first, then by favorites. */
    private fun cast(a: JsonObject) = JsonArray().apply {
        characters.mapNotNull { c -> roleIn(c, a.id())?.let { c to it } }
            .sortedWith(compareBy<Pair<JsonObject, String>> { it.second != "Main" }.thenByDescending { it.first.num("favorites") })
            .forEach { (c, role) ->
                add(JsonObject().apply {
                    add("character", characterRef(c))
                    addProperty("role", role)
                    add("favorites", c.get("favorites"))
                    add("voice_actors", voiceActors(c))
                })
            }
    }

    private fun staff(a: JsonObject) = JsonArray().apply {
        people.forEach { p ->
            p.getAsJsonArray("staff").map { it.asJsonArray }.filter { it[0].asInt == a.id() }.forEach {
                add(JsonObject().apply { add("person", personRef(p)); add("positions", it[1]) })
            }
        }
    }

    private fun recommendations(a: JsonObject) = JsonArray().apply {
        a.getAsJsonArray("recommendations").map { it.asJsonArray }.sortedByDescending { it[1].asInt }.forEach { r ->
            val other = anime.first { it.id() == r[0].asInt }
            add(JsonObject().apply {
                add("entry", animeRef(other))
                addProperty("url", "https://myanimelist.net/recommendations/anime/${a.id()}-${other.id()}")
                addProperty("votes", r[1].asInt)
            })
        }
    }

    /** Anime pictures carry three sizes in jpg and webp; character and people pictures only jpg.image_url. */
    private fun pictures(path: String, count: Int, sizes: Boolean) = JsonArray().apply {
        (1..count).forEach { n ->
            val url = "${base}images/$path-$n.png"
            add(JsonObject().apply {
                if (sizes) { add("jpg", sizes(url)); add("webp", sizes(url)) }
                else add("jpg", JsonObject().apply { addProperty("image_url", url) })
            })
        }
    }

    private fun characterFull(c: JsonObject) = characterRef(c).apply {
        add("name_kanji", c.get("name_kanji"))
        add("nicknames", c.get("nicknames"))
        add("favorites", c.get("favorites"))
        add("about", c.get("about"))
        add("anime", JsonArray().apply {
            c.getAsJsonArray("anime").map { it.asJsonArray }.forEach { r ->
                add(JsonObject().apply { addProperty("role", r[1].asString); add("anime", animeRef(anime.first { it.id() == r[0].asInt })) })
            }
        })
        // A character's manga roles are always empty in this stub, while the public full endpoint
        // lists them.
        add("manga", JsonArray())
        add("voices", voiceActors(c))
    }

    private fun personFull(p: JsonObject) = personRef(p).apply {
        // website_url is always null here, while the public API gives the person's site when one
        // is known.
        addProperty("website_url", null as String?)
        listOf("given_name", "family_name").forEach { add(it, p.get(it)) }
        // alternate_names is always empty in this stub, while the public API lists the person's
        // other names.
        add("alternate_names", JsonArray())
        addProperty("birthday", p.str("birthday")?.let { "${it}T00:00:00+00:00" })
        add("favorites", p.get("favorites"))
        add("about", p.get("about"))
        add("anime", JsonArray().apply {
            p.getAsJsonArray("staff").map { it.asJsonArray }.forEach { s ->
                s[1].asJsonArray.forEach { position ->
                    add(JsonObject().apply {
                        add("position", position)
                        add("anime", animeRef(anime.first { it.id() == s[0].asInt }))
                    })
                }
            }
        })
        add("voices", JsonArray().apply {
            characters.filter { c -> c.getAsJsonArray("voices").any { it.asJsonArray[0].asInt == p.id() } }.forEach { c ->
                c.getAsJsonArray("anime").map { it.asJsonArray }.forEach { r ->
                    add(JsonObject().apply {
                        addProperty("role", r[1].asString)
                        add("anime", animeRef(anime.first { it.id() == r[0].asInt }))
                        add("character", characterRef(c))
                    })
                }
            }
        })
        // A person's manga work is always empty here, unlike the public full endpoint.
        add("manga", JsonArray())
    }

    // ---- pieces ----

    private fun roleIn(c: JsonObject, animeId: Int) =
        c.getAsJsonArray("anime").map { it.asJsonArray }.firstOrNull { it[0].asInt == animeId }?.get(1)?.asString

    private fun voiceActors(c: JsonObject) = JsonArray().apply {
        c.getAsJsonArray("voices").map { it.asJsonArray }.forEach { v ->
            add(JsonObject().apply {
                add("person", personRef(people.first { it.id() == v[0].asInt }))
                addProperty("language", v[1].asString)
            })
        }
    }

    private fun animeRef(a: JsonObject) = JsonObject().apply {
        addProperty("mal_id", a.id()); addProperty("url", "https://myanimelist.net/anime/${a.id()}")
        add("images", animeImages(a.id())); add("title", a.get("title"))
    }

    private fun characterRef(c: JsonObject) = JsonObject().apply {
        val url = "${base}images/characters/${c.id()}.png"
        addProperty("mal_id", c.id()); addProperty("url", "https://myanimelist.net/character/${c.id()}")
        add("images", JsonObject().apply {
            add("jpg", JsonObject().apply { addProperty("image_url", url) })
            add("webp", JsonObject().apply { addProperty("image_url", url); addProperty("small_image_url", url) })
        })
        add("name", c.get("name"))
    }

    private fun personRef(p: JsonObject) = JsonObject().apply {
        addProperty("mal_id", p.id()); addProperty("url", "https://myanimelist.net/people/${p.id()}")
        add("images", JsonObject().apply {
            add("jpg", JsonObject().apply { addProperty("image_url", "${base}images/people/${p.id()}.png") })
        })
        add("name", p.get("name"))
    }

    private fun animeImages(id: Int) = JsonObject().apply {
        val url = "${base}images/anime/$id.png"
        add("jpg", sizes(url)); add("webp", sizes(url))
    }

    private fun sizes(url: String) = JsonObject().apply {
        addProperty("image_url", url); addProperty("small_image_url", url); addProperty("large_image_url", url)
    }

    private fun named(ids: List<Int>, table: String, kind: String) = JsonArray().apply {
        ids.forEach { id ->
            val name = data.getAsJsonObject(table).get(id.toString()).asString
            add(JsonObject().apply {
                addProperty("mal_id", id); addProperty("type", "anime"); addProperty("name", name)
                addProperty("url", "https://myanimelist.net/$kind/$id/${name.replace(' ', '_')}")
            })
        }
    }

    private fun aired(a: JsonObject) = JsonObject().apply {
        val fmt = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
        val from = LocalDate.parse(a.str("aired_from"))
        val to = a.str("aired_to")?.let { LocalDate.parse(it) }
        addProperty("from", "${from}T00:00:00+00:00")
        addProperty("to", to?.let { "${it}T00:00:00+00:00" })
        addProperty("string", when {
            to != null -> "${from.format(fmt)} to ${to.format(fmt)}"
            a.str("status") == "Finished Airing" -> from.format(fmt)
            else -> "${from.format(fmt)} to ?"
        })
    }

    private fun wrap(data: JsonElement) = JsonObject().apply { add("data", data) }

    private fun JsonObject.id() = get("mal_id").asInt
    private fun JsonObject.str(key: String) = get(key)?.takeIf { it !is JsonNull }?.asString
    private fun JsonObject.num(key: String) = get(key)?.takeIf { it !is JsonNull }?.asDouble
    private fun JsonObject.ints(key: String) = getAsJsonArray(key).map { it.asInt }
    private fun JsonObject.rx() = str("rating") == ratings["rx"]

    companion object {
        /** The data file from the test class path, or from stubs/jikan when run from the project root. */
        fun loadData(): JsonObject {
            val stream = JikanApi::class.java.getResourceAsStream("/jikan-data.json")
                ?: java.io.File("stubs/jikan/jikan-data.json").inputStream()
            return stream.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
        }

        /** One 60x85 slate-blue PNG, built here so no binary file is needed. */
        val PNG: ByteArray by lazy {
            val (w, h) = 60 to 85
            val raw = ByteArrayOutputStream()
            repeat(h) { raw.write(0); repeat(w) { raw.write(0x5A); raw.write(0x6E); raw.write(0x8C) } }
            val idat = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }
            val bytes = ByteArrayOutputStream()
            val out = DataOutputStream(bytes)
            fun chunk(type: String, body: ByteArray) {
                out.writeInt(body.size); out.write(type.toByteArray()); out.write(body)
                out.writeInt(CRC32().apply { update(type.toByteArray()); update(body) }.value.toInt())
            }
            out.write(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A))
            chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
            chunk("IDAT", idat.toByteArray())
            chunk("IEND", ByteArray(0))
            bytes.toByteArray()
        }
    }
}
