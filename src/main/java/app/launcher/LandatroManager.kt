package app.launcher

import android.content.Context
import app.jingle.model.Failure
import app.jingle.model.JingleOutcome
import app.model.GitHubContentEntry
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Landatro (jingles) kept in GitHub repositories: each repository holds them in its "landatro"
 * folder.
 */
@Singleton
class LandatroManager @Inject constructor(@ApplicationContext val context: Context) {
    // The GitHub API sends more keys than GitHubContentEntry holds.
    val json = Json { ignoreUnknownKeys = true }

    // With SupervisorJob, a failing child does not cancel its siblings.
    @JvmField val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @JvmField var playbackJob: Job? = null

    /**
     * Size in bytes of the landatro of the repository [url] ("owner/name") on its main branch, as
     * Success(Long), or Failure when the listing can't be read. Only the files directly inside
     * "landatro" count.
     */
    fun preview(url: String): JingleOutcome = try {
        val conn = openConnection("${System.getProperty("api.github.com", "https://api.github.com")}/repos/$url/contents/landatro?ref=main")
        val body = conn.inputStream.bufferedReader().use { it.readText() }
        conn.disconnect()
        val items = json.decodeFromString(ListSerializer(GitHubContentEntry.serializer()), body)
        JingleOutcome.Success(items.filter { it.type == "file" }.sumOf { it.size })
    } catch (e: Exception) {
        Failure("fetchLandatroSizeBytes failed: ${e.message}", e)
    }

    companion object {
        @JvmStatic
        fun openConnection(url: String): HttpURLConnection = URL(url).openConnection() as HttpURLConnection
    }
}
