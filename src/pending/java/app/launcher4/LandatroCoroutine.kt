/*
 * One suspend lambda class carries four jingle tasks chosen by an integer kind, sharing the owner
 * and a url string. Invoke builds a fresh copy through create and runs invokeSuspend at once with
 * Unit. Every branch of invokeSuspend finishes without suspending, so its value comes straight
 * back.
 */
package app.launcher4

import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.media3.common.MediaItem
import app.coroutine.SuspendLambda2
import app.jingle.model.GitHubContentEntry
import app.jingle.state.Failure
import app.jingle.state.Success
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.builtins.ListSerializer

/**
 * Jingle background work selected by [kind]: 0 reads a URL as text, 1 sums the jingle file sizes
 * of a GitHub repository, 2 sums the jingle file sizes of a local folder, any other plays a jingle by URI.
 */
internal class LandatroCoroutine(
    private val owner: JarnCollectionConfigCompanion,
    private val url: String,
    resultContinuation: Continuation<Any?>?,
    private val kind: Int
) : SuspendLambda2(2, resultContinuation), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Fixes kind to 2; create uses this form for kind 2, which gives the same state as the primary
     * constructor.
     */
    constructor(url: String, owner: JarnCollectionConfigCompanion, resultContinuation: Continuation<Any?>?) :
        this(owner, url, resultContinuation, 2)

    public override fun create(p0: Any?, p1: Continuation<*>): Continuation<Unit?>? {
        return when (kind) {
            2 -> LandatroCoroutine(url, owner, p1 as Continuation<Any?>?)
            else -> LandatroCoroutine(owner, url, p1 as Continuation<Any?>?, kind)
        }
    }

    /**
     * Kinds 0 to 2 return the task's value; any other kind discards it and returns Unit.
     */
    public override fun invoke(p0: CoroutineScope, p1: Continuation<Any?>): Any? {
        return when (kind) {
            0, 1, 2 -> (create(p0, p1) as LandatroCoroutine).invokeSuspend(Unit)
            else -> {
                (create(p0, p1) as LandatroCoroutine).invokeSuspend(Unit)
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> {
                val connection = owner.openConnection(url)
                // The finally block disconnects even when reading fails; an exception here is not
                // caught and reaches the caller.
                val text = try { connection.inputStream.bufferedReader().use { it.readText() } } finally { connection.disconnect() }
                text
            }

            1 -> {
                try {
                    // Here url is the repository path; with no branch entry, url "a/b" gives
                    // .../repos/a/b/contents/landatro?ref=main.
                    val branch = owner.config.branches[url] ?: "main"
                    // The system property "api.github.com" can replace the default API base
                    // address.
                    val connection = owner.openConnection("${System.getProperty("api.github.com", "https://api.github.com")}/repos/$url/contents/landatro?ref=$branch")
                    val body = try { connection.inputStream.bufferedReader().use { it.readText() } } finally { connection.disconnect() }
                    val entries = owner.json.decodeFromString(ListSerializer(GitHubContentEntry.serializer()), body)
                    // Only entries of type "file" count and subfolders are not entered: files of
                    // 100 and 250 bytes plus a folder give Success(350).
                    Success(entries.filter { it.type == "file" }.sumOf { it.size })
                } catch (e: Exception) {
                    // Any failure, including a JSON decoding error, becomes a Failure carrying the
                    // message and the exception.
                    Failure("fetchLandatroSizeBytes failed: ${e.message}", e)
                }
            }

            2 -> {
                var total = 0L
                // Plain paths are walked on the file system; content URIs go through DocumentFile.
                if (!url.startsWith("content://")) {
                    try {
                        // Unlike the tree URI case, this walk includes files in nested folders;
                        // any error is ignored and the total stays 0.
                        total = File(url, "landatro").walkTopDown().filter { it.isFile }.sumOf { it.length() }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        // A missing "landatro" folder counts as empty.
                        val landatroDir = DocumentFile.fromTreeUri(owner.context, Uri.parse(url))!!.findFile("landatro")
                            ?: return 0L
                        // Tree URIs count only the direct children of landatro. Any error,
                        // including a tree that cannot be opened, is logged and leaves the total
                        // at 0.
                        total = landatroDir.listFiles().filter { it.isFile }.sumOf { it.length() }
                    } catch (e: Exception) {
                        Log.e("LandatroManager", "getLocalFolderSizeBytes failed: ${e.message}")
                    }
                }
                total
            }

            else -> {
                // EnsureReady runs before the player is read; if the player is still null, nothing
                // plays and Unit is returned.
                owner.ensureReady()
                val p = owner.player
                if (p != null) {
                    // Stopping and clearing first makes the new URI the only queued item.
                    p.stop()
                    p.clearMediaItems()
                    p.setMediaItem(MediaItem.fromUri(url))
                    p.prepare()
                    // A null paused value counts as not paused; when paused, the item is prepared
                    // but held, and pendingPlay records that playback was requested.
                    if (owner.paused.value == true) {
                        p.playWhenReady = false
                        owner.pendingPlay = true
                    } else {
                        // Volume is applied and audio focus requested before playback starts.
                        p.volume = owner.volume.value.toFloat()
                        p.playWhenReady = true
                        owner.audioFocus.request()
                        p.play()
                    }
                }
                Unit
            }
        }
    }
}
