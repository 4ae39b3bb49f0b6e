/*
 * Plays a jingle chosen by query and searches GitHub repositories by name. playJingle first runs
 * MainThreadTask on the main dispatcher and loads sources if none are present. It then resolves a
 * source and entry through AppComponent and plays the entry from a content URI, a local file or a
 * raw GitHub URL. searchRepos fetches up to 30 star-sorted results, processes the items with
 * MultiStateCoroutine inside a coroutineScope, and wraps the outcome in Success or a logged
 * Failure2.
 */
package app.launcher4

import android.net.Uri
import android.util.Log
import app.jingle.model.GitHubRepoResult as JingleEntry
import app.jingle.model.GitHubSearchResponse
import app.jingle.state.Failure2
import app.jingle.state.Result.Success
import app.filecache.MultiStateCoroutine
import app.launcher.LandatroManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URLEncoder

class RepoSearchTask(private val query: String, private val repo: LandatroManager) {
    suspend fun playJingle() {
        // The main-thread step's result is discarded; it only has to finish before sources are
        // checked.
        withContext(Dispatchers.Main, MainThreadTask(repo, null, 2))
        if (repo.state.sources.isEmpty()) {
            AppComponent.loadSources(repo)
        }
        val resolved = AppComponent.findJingle(repo, query)
        // A null result means nothing matched: nothing plays and nothing is logged.
        if (resolved != null) {
            val (source, entry) = resolved
            val account = repo.state
            if (source.isLocal) {
                if (source.key.startsWith("content://")) {
                    AppComponent.playFromContentUri(repo, source.key, entry.file)
                } else {
                    val file = File(source.key, entry.file)
                    if (file.exists()) {
                        repo.playUrl(Uri.fromFile(file).toString())
                    } else {
                        Log.w("LandatroManager", "playFileFromPath: file not found: " + file.absolutePath)
                    }
                }
            } else {
                val branch = account.branches[source.key] ?: "main"
                // The base URL can be overridden with the system property named
                // "raw.githubusercontent.com".
                repo.playUrl("${System.getProperty("raw.githubusercontent.com", "https://raw.githubusercontent.com")}/" + source.key + "/" + branch + "/" + entry.file)
            }
        }
    }

    suspend fun searchRepos(): Any {
        return try {
            // Spaces encode as "+", so "lofi beats" becomes "q=lofi+beats+in:name", which
            // restricts matching to repository names.
            val encoded = URLEncoder.encode(query, "UTF-8")
            val url = "${System.getProperty("api.github.com", "https://api.github.com")}/search/repositories?q=$encoded+in:name&sort=stars&per_page=30"
            val connection = LandatroManager.openConnection(url)
            val body = try {
                connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
            val response = repo.json.decodeFromString(GitHubSearchResponse.serializer(), body)
            val listJ: List<JingleEntry> = response.items
            val stateFlow2 = MultiStateCoroutine(listJ, repo, null, 28)
            val stateFlow = stateFlow2
            Success(coroutineScope(stateFlow))
		} catch (e: Exception) {
            val result = "searchRepos failed: ${e.message}"
            repo.logger.log(result)
            Failure2().apply {
                message = result
                cause = e
			}
		}
	}
}
