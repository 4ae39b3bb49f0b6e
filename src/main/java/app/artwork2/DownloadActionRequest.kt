package app.artwork2

import app.library3.SteamGridDbClient
import kotlin.coroutines.Continuation

/**
 * One authorised GET of [url] with [apiKey] as the bearer token, through [client]'s HTTP client,
 * answering the body as text; a refused or failed request throws IOException. The last argument is
 * the continuation of the compiled lambda form its caller writes; a new request takes none.
 */
class DownloadAction(
    private val url: String,
    private val apiKey: String,
    private val client: SteamGridDbClient,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) {
    suspend fun invoke(): String = downloadWithAuth(apiKey, client.httpClient, url)
}
