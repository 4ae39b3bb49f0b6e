package app.artwork2

import app.library3.ArtKind
import app.scraper.ScrapeCandidate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.io.File
import java.net.URLEncoder
import java.util.Locale

/**
 * The SteamGridDB web service's client for ArtworkRepository and ArtworkDownloadJob: a game is
 * found by its title, and its first grid, logo and hero are offered as its cover, marquee and
 * fanart. The service's address is the system property "www.steamgriddb.com", by default its own.
 */
class ScraperSource(private val client: OkHttpClient = OkHttpClient()) {
    /** A refused key or a failed request fails the result; an unknown title gives no candidates. */
    suspend fun search(apiKey: String, searchTerm: String, mediaTypes: Set<*>): Result<List<ScrapeCandidate>> =
        withContext(Dispatchers.IO) {
            runCatching {
                // URLEncoder does form encoding, so "Mega Man" becomes "Mega+Man".
                val term = URLEncoder.encode(searchTerm.trim(), Charsets.UTF_8.name()).replace("+", "%20")
                val games = JSONObject(downloadWithAuth(apiKey, client, "$apiBase/search/autocomplete/$term")).optJSONArray("data")
                // The first entry with an integer id is the game.
                val gameId = (0 until (games?.length() ?: 0)).firstNotNullOfOrNull { games!!.optJSONObject(it)?.opt("id")?.toString()?.toIntOrNull() }
                    ?: return@runCatching emptyList()
                mediaTypes.mapNotNull { type ->
                    val endpoint = ENDPOINTS[type] ?: return@mapNotNull null
                    val images = JSONObject(downloadWithAuth(apiKey, client, "$apiBase/$endpoint/game/$gameId")).optJSONArray("data")
                    val image = (0 until (images?.length() ?: 0)).map { images!!.getJSONObject(it) }.firstOrNull { it.optString("url").isNotEmpty() }
                        ?: return@mapNotNull null
                    val url = image.getString("url")
                    // Known MIME types win; otherwise a URL suffix of 2 to 5 characters is used.
                    val extension = when (image.optString("mime").lowercase(Locale.ROOT)) {
                        "image/png" -> "png"
                        "image/jpeg" -> "jpg"
                        "image/webp" -> "webp"
                        "image/gif" -> "gif"
                        else -> url.substringAfterLast('.', "").takeIf { it.length in 2..5 }
                    }
                    ScrapeCandidate(type as ArtKind, url, extension)
                }
            }
        }

    /** Any failure of the download answers false. */
    suspend fun download(url: String, file: File): Boolean =
        withContext(Dispatchers.IO) { runCatching { downloadFileTo(url, file, client) }.getOrDefault(false) }

    internal companion object {
        /** The kinds SteamGridDB serves (ScraperMediaTypes.steamGridDbDefaults) and their image lists. */
        val ENDPOINTS = mapOf(ArtKind.COVER to "grids", ArtKind.MARQUEE to "logos", ArtKind.FANART to "heroes")

        /** The API's root at the service's address. */
        val apiBase get() = System.getProperty("www.steamgriddb.com", "https://www.steamgriddb.com") + "/api/v2"
    }
}
