package app.artwork2

import app.library3.ArtKind
import app.scraper.ScrapeCandidate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * The ScreenScraper web service's client for ArtworkRepository and ArtworkDownloadJob: a game is
 * looked up by its ROM (name, size, CRC32 and system when known) with the developer and user
 * credentials, and its media are offered by kind. The service's address is the system property
 * "api.screenscraper.fr", by default its own.
 */
class Scraper(private val client: OkHttpClient = OkHttpClient()) {
    /** A game the service doesn't know gives no candidates; refused credentials fail the result. */
    suspend fun search(
        credentials: Credentials,
        systemId: Int?,
        crc32: String?,
        romName: String,
        fileSize: Long?,
    ): Result<List<ScrapeCandidate>> = withContext(Dispatchers.IO) {
        runCatching {
            val url = screenScraperUrl("jeuInfos.php", credentials.devId, credentials.devPassword, credentials.userId, credentials.userPassword)
                .addQueryParameter("romtype", "rom")
                .addQueryParameter("romnom", romName)
                .apply {
                    crc32?.let { addQueryParameter("crc", it) }
                    systemId?.let { addQueryParameter("systemeid", it.toString()) }
                    fileSize?.let { addQueryParameter("romtaille", it.toString()) }
                }
                .build()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (response.code == 404) return@runCatching emptyList()
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                val medias = JSONObject(response.body?.string().orEmpty()).getJSONObject("response")
                    .optJSONObject("jeu")?.optJSONArray("medias")
                (0 until (medias?.length() ?: 0)).mapNotNull { index ->
                    val media = medias!!.getJSONObject(index)
                    val kind = KINDS[media.optString("type")] ?: return@mapNotNull null
                    val mediaUrl = media.optString("url").takeIf { it.isNotEmpty() } ?: return@mapNotNull null
                    ScrapeCandidate(kind, mediaUrl, media.optString("format").takeIf { it.isNotEmpty() })
                }.distinctBy { it.mediaType }
            }
        }
    }

    /** Any failure of the download answers false. */
    suspend fun download(url: String, file: File): Boolean =
        withContext(Dispatchers.IO) { runCatching { downloadFileTo(url, file, client) }.getOrDefault(false) }

    companion object {
        /**
         * ScreenScraper's [endpoint] asked in JSON with the developer login ([devId], [devPassword]) and the user's
         * ([userId], [userPassword]); the service's address is the "api.screenscraper.fr" setting, its own by default.
         */
        fun screenScraperUrl(endpoint: String, devId: String?, devPassword: String?, userId: String?, userPassword: String?): HttpUrl.Builder =
            (System.getProperty("api.screenscraper.fr", "https://api.screenscraper.fr") + "/api2/$endpoint").toHttpUrl().newBuilder()
                .addQueryParameter("devid", devId)
                .addQueryParameter("devpassword", devPassword)
                .addQueryParameter("softname", "Brirevan")
                .addQueryParameter("output", "json")
                .addQueryParameter("ssid", userId)
                .addQueryParameter("sspassword", userPassword)

        /** ScreenScraper's media types for each kind of the media folders. */
        private val KINDS = mapOf(
            "box-2D" to ArtKind.COVER,
            "wheel" to ArtKind.MARQUEE,
            "fanart" to ArtKind.FANART,
            "ss" to ArtKind.GAME_SCREENSHOT,
            "sstitle" to ArtKind.TITLE_SCREENSHOT,
            "mixrbv2" to ArtKind.GAME_PLAY_SCREENSHOT,
            "video" to ArtKind.VIDEO,
        )
    }
}
