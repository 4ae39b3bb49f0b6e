package app.artwork2

import okhttp3.Call
import app.library3.ScraperResult
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request

/** Downloads [url] into [target]; returns false when the response failed or had no body. */
suspend fun downloadFileTo(
    url: String,
    target: File,
    client: OkHttpClient
): Boolean {
    val request = Request.Builder().apply {
        this.url(url)
    }
    val call = client.newCall(request.build())
    call.execute().use { response ->
        if (!response.isSuccessful) return false
        // Returning here leaves the target and its parent directories untouched.
        val body = response.body ?: return false
        target.parentFile?.mkdirs()
        // Any existing file at target is truncated and replaced.
        body.source().inputStream().use { input ->
            target.outputStream().use { output ->
                input.copyTo(output, 8192)
            }
        }
    }
    return true
}

/** Fetches [url] with a bearer token and returns the response body as text. */
suspend fun downloadWithAuth(token: String?, client: OkHttpClient, url: String): String {
    val request = Request.Builder().apply {
        this.url(url)
        header("Authorization", "Bearer $token")
    }
    val response = client.newCall(request.build()).execute()
    response.use {
        // Non-success responses throw, and use still closes the response first.
        if (!it.isSuccessful) throw java.io.IOException("HTTP ${it.code}")
        return it.body?.string() ?: throw java.io.IOException("Empty body")
    }
}

/** Executes [call] and maps its status code (and, on success, [check] of the body) to a result. */
suspend fun checkSourceStatus(
    call: Call,
    check: (String) -> Boolean
): ScraperResult {
    val response = call.execute()
    response.use {
        // Statuses not listed, including 3xx and 5xx, map to ServiceProblem.
        return when (it.code) {
            in 200..299 -> if (check(it.body?.string().orEmpty())) ScraperResult.Ok else ScraperResult.ServiceProblem
            401, 403 -> ScraperResult.BadCredentials
            429, 430, 431 -> ScraperResult.RateLimited
            else -> ScraperResult.ServiceProblem
        }
    }
}
