/*
 * Talks to SteamGridDB. It finds a game id by title and picks an image URL and extension from a
 * JSON response. It runs downloads and media searches on the IO dispatcher. Both lookups read the
 * response's data array and return the first usable entry. They give null when the fetch throws
 * IOException or nothing matches.
 */
package app.library3

import app.systems2.TextHighlightLambda
import app.artwork2.DownloadAction
import app.util2.ArtworkFetchLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.Locale
import okhttp3.OkHttpClient

class SteamGridDbClient(
    val httpClient: OkHttpClient,
    private val json: Json,
    private val network: ChipResult,
    val settings: CredentialsStore,
) {
    /**
     * Returns the first entry with a url. The extension comes from the mime type; otherwise it is
     * the text after the URL's last dot if that is 2 to 5 characters long. A URL with no dot gives
     * an empty string, so null.
     */
    @Suppress("NestedBlockDepth")
    suspend fun findImage(apiKey: String, url: String): Pair<String, String?>? {
        val body = try {
            network.fetch(DownloadAction(url, apiKey, this, null)) as String
        } catch (e: IOException) {
            return null
        }
        // Only IOException turns into null above; a body that fails to parse still throws, while a
        // missing data key gives null.
        val data = json.parseToJsonElement(body).jsonObject["data"] ?: return null
        for (item in data.jsonArray) {
            val obj = item.jsonObject
            val imageUrl = obj["url"]?.jsonPrimitive?.contentOrNull ?: continue
            val mime = obj["mime"]?.jsonPrimitive?.contentOrNull
            val extensionHint = when (mime?.lowercase(Locale.ROOT)) {
                "image/png" -> "png"
                "image/jpeg" -> "jpg"
                "image/webp" -> "webp"
                "image/gif" -> "gif"
                else -> imageUrl.substringAfterLast('.', "").takeIf { it.length in 2..5 }
            }
            return imageUrl to extensionHint
        }
        return null
    }

    suspend fun findGameId(apiKey: String, title: String): Int? {
        // URLEncoder does form encoding, so "Mega Man" becomes "Mega+Man"; the "+" is then
        // turned into "%20" because this is a path segment.
        val encoded = URLEncoder.encode(title.trim(), Charsets.UTF_8.name()).replace("+", "%20")
        // The base URL can be overridden by the system property of that name.
        val url = "${System.getProperty("www.steamgriddb.com", "https://www.steamgriddb.com")}/api/v2/search/autocomplete/$encoded"
        val body = try {
            network.fetch(DownloadAction(url, apiKey, this, null)) as String
        } catch (e: IOException) {
            return null
        }
        val data = json.parseToJsonElement(body).jsonObject["data"] ?: return null
        for (item in data.jsonArray) {
            val obj = item.jsonObject
            // Entries whose id is missing or not an integer are skipped.
            val id = obj["id"]?.jsonPrimitive?.contentOrNull?.toIntOrNull() ?: continue
            return id
        }
        return null
    }

    /**
     * A failed Result becomes false, so callers see only success or failure.
     */
    suspend fun downloadFile(url: String, destFile: File): Boolean =
        withContext(Dispatchers.IO) {
            ArtworkFetchLambda(this@SteamGridDbClient, url, destFile).invoke()
        }.getOrDefault(false)

    suspend fun searchMedia(title: String, kinds: Set<ArtKind>): Result<List<ScrapedMedia>> =
        withContext(Dispatchers.IO) {
            // Unlike downloadFile, failures reach the caller as a failed Result.
            TextHighlightLambda(this@SteamGridDbClient, title, kinds).invoke()
        }
}
