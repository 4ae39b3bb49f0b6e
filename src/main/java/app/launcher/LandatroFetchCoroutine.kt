/*
 * Runs one job chosen at construction, reading and changing the manager's settings, JSON decoder,
 * context and player. Network jobs open a connection through LandatroManager and always disconnect
 * it in finally, even when reading fails.
 */
package app.launcher

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.media3.common.MediaItem
import app.jingle.model.Failure
import app.jingle.model.JingleOutcome
import app.model.GitHubContentEntry
import app.uwb.TraceHelper
import kotlinx.serialization.builtins.ListSerializer
import java.io.File

/**
 * Background work for [LandatroManager], selected by [mode]: 0 reads the text at [url],
 * 1 sums the jingle file sizes of a GitHub repository, 2 sums the local jingle file sizes,
 * anything else plays the jingle at [url].
 */
internal class LandatroFetchCoroutine(
    private val mode: Int,
    private val landatroManager: LandatroManager,
    private val url: String
) {
    /**
     * The result type depends on mode: a String for 0, a JingleOutcome for 1, a Long for 2 and
     * Unit otherwise, so callers must cast.
     */
    suspend fun invokeSuspend(): Any? = when (mode) {
        0 -> {
            val conn = LandatroManager.openConnection(url)
            // Nothing is caught here, so read errors reach the caller, unlike modes 1 and 2.
            try {
                conn.inputStream.bufferedReader().use { it.readText() }
            } finally {
                conn.disconnect()
            }
        }
        1 -> {
            try {
                // url is used as the owner/repo path. The branch comes from repoBranches and
                // defaults to "main".
                val ref = landatroManager.repoSettings.repoBranches[url] ?: "main"
                // The base can be overridden by the "api.github.com" system property; for example
                // "a/b" with no branch entry gives …/repos/a/b/contents/landatro?ref=main.
                val apiUrl = "${System.getProperty("api.github.com", "https://api.github.com")}/repos/$url/contents/landatro?ref=$ref"
                val conn = LandatroManager.openConnection(apiUrl)
                val body = try {
                    conn.inputStream.bufferedReader().use { it.readText() }
                } finally {
                    conn.disconnect()
                }
                val items = landatroManager.json.decodeFromString(ListSerializer(GitHubContentEntry.serializer()), body)
                // Only entries typed "file" count; directories are skipped, not descended into.
                items.filter { it.type == "file" }.sumOf { it.size }.let { JingleOutcome.Success(it) }
            } catch (e: Exception) {
                // Any error, including a decoding error, becomes a Failure carrying the message
                // and the exception.
                Failure(TraceHelper.concat("fetchLandatroSizeBytes failed: ", e.message), e)
            }
        }
        2 -> {
            if (url.startsWith("content://")) {
                try {
                    // A null tree throws at !!, which the catch below turns into 0.
                    val doc = DocumentFile.fromTreeUri(landatroManager.context, Uri.parse(url))!!.findFile("landatro")
                    if (doc != null) {
                        // Counts only files directly inside "landatro". The File branch below walks
                        // subfolders as well.
                        doc.listFiles().filter { it.isFile }.sumOf { it.length() }
                    } else {
                        0L
                    }
                } catch (e: Exception) {
                    // The error is logged and reported as 0, so 0 can mean either empty or failed.
                    TraceHelper.logError("getLocalFolderSizeBytes failed: ", e.message, "LandatroManager")
                    0L
                }
            } else {
                try {
                    File(url, "landatro").walk().filter { it.isFile }.sumOf { it.length() }
                } catch (e: Exception) {
                    // Errors here give 0 without logging.
                    0L
                }
            }
        }
        else -> {
            LandatroManager.stopPlayers(landatroManager)
            // With no player nothing plays, but the result is still Unit.
            landatroManager.player?.let { p ->
                p.stop()
                // Clearing before setting leaves only the new item queued.
                p.clearMediaItems()
                p.setMediaItem(MediaItem.fromUri(url))
                p.prepare()
                // While paused, the item is prepared but not started, and playPending is set.
                if (landatroManager.pausedFlag.value) {
                    p.playWhenReady = false
                    landatroManager.playPending = true
                } else {
                    // The volume is applied and audio focus requested before playback starts.
                    p.volume = landatroManager.volumeState.value
                    p.playWhenReady = true
                    landatroManager.audioFocus.requestFocus()
                    p.play()
                }
            }
            Unit
        }
    }
}
