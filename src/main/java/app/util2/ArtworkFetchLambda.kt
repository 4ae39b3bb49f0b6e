package app.util2

import app.artwork2.downloadFileTo
import app.library3.SteamGridDbClient
import java.io.File

/** SteamGridDbClient.downloadFile's body: [url] into [destFile] through the client's HTTP client; a failure is the result's. */
class ArtworkFetchLambda(private val client: SteamGridDbClient, private val url: String, private val destFile: File) {
    suspend fun invoke(): Result<Boolean> = runCatching { downloadFileTo(url, destFile, client.httpClient) }
}
