package app.json

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The account checks' HTTP client (app.library3.ScrapeDependencies.httpClient): sends a request and answers the
 * response's status with its body as text; a request that reaches no server throws IOException.
 */
class JsonCodec(private val client: OkHttpClient) {
    fun execute(request: Request): Pair<Int, String> =
        client.newCall(request).execute().use { response -> response.code to (response.body?.string() ?: "") }
}
