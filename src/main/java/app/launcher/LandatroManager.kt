package app.launcher

import android.content.Context
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.prefs.JingleSource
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
import kotlinx.coroutines.launch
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

    /** The jingle player, made on the main thread when the first jingle plays. */
    @JvmField var player: ExoPlayer? = null

    /** The packs the jingles play from (the saved repositories and local folders) and each repository's branch. */
    class State {
        @Volatile var sources: List<JingleSource> = emptyList()
        val branches: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    }

    @JvmField val state = State()

    /** Where failed requests are told: the log, under the manager's tag. */
    class Logger {
        fun log(message: String) {
            Log.w("LandatroManager", message)
        }
    }

    @JvmField val logger = Logger()

    /** The saved jingle repositories ("owner/name") and local pack folders. */
    val prefs get() = context.getSharedPreferences("landatro_prefs", Context.MODE_PRIVATE)

    /** Plays the jingle at [url] from its start on the main thread, in place of the one playing. */
    fun playUrl(url: String) {
        playbackJob?.cancel()
        playbackJob = scope.launch(Dispatchers.Main) {
            val p = player ?: ExoPlayer.Builder(context).build().also { player = it }
            p.stop()
            p.setMediaItem(MediaItem.fromUri(url))
            p.prepare()
            p.playWhenReady = true
        }
    }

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
