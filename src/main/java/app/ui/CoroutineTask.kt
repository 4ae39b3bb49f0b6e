/*
 * Downloads a jingle repository as a coroutine body: invoke fetches the repo's index through the
 * JingleRepository in the fourth slot, lets the predicate in the fifth slot accept or reject it,
 * writes index.json, then fetches each listed file into the repo's folder while reporting progress
 * through the callback in the sixth slot. Problems with single files go to the repository's errors
 * flow and do not stop the loop. Afterwards the repo name is added to the saved set of downloaded
 * repos and the repository is reloaded. Any other exception becomes a Failure, while cancellation
 * propagates.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.media3.common.util.Log as Media3Log
import data.JingleRepository
import download.DownloadResult
import java.io.File
import java.util.HashMap
import java.util.concurrent.CancellationException
import brian.home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.launcher4.FolderRepository
import app.jingle.model.JingleIndex
import ping.PingManager
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.animation.core.MutatePriority
import androidx.compose.animation.core.MutatorMutex
import androidx.compose.animation.core.Animatable

/**
 * Runs one of several coroutine bodies, chosen by [caseIndex]; the six slots hold
 * the values that body works on.
 */
class CoroutineTask(
    private val caseIndex: Int,
    arg0: Any?,
    arg1: Any?,
    arg2: Any?,
    arg3: Any?,
    arg4: Any?,
    arg5: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * invoke reads p1 as the repo name, p3 as the JingleRepository, p4 as the index check and p5
     * as the progress callback; the casts of p1, p3 and p5 run before the try, so a wrong type
     * there escapes invoke instead of becoming a Failure.
     */
    private var p0: Any? = null
    private var p1: Any? = null
    private var p2: Any? = null
    private var p3: Any? = null
    private var p4: Any? = null
    private var p5: Any? = null

    init {
        p0 = arg0; p1 = arg1; p2 = arg2; p3 = arg3; p4 = arg4; p5 = arg5
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Every caseIndex value takes the single else branch.
        return when (caseIndex) {
            else -> {
                val onProgress = p5 as (Float) -> Unit
                val repo = p1 as String
                val repository = p3 as JingleRepository
                val errors = repository.errors
                val tag = "DownloadRepo"
                try {
                    Media3Log.d(tag, "Starting download for repo: $repo")
                    // fetchIndex yields the index paired with its branch, or null, which ends the
                    // run with a Failure before anything is written to disk.
                    val fetched = repository.fetchIndex(repo)
                        ?: return DownloadResult.Failure("Could not fetch index.json for $repo", null)
                    val index = fetched.first
                    val branch = fetched.second
                    val entries = index.entries
                    Media3Log.d(tag, "Fetched index. Branch=$branch, Entries=${entries.size}")
                    // A rejected index also returns before any folder or file is created.
                    if (!(p4 as (JingleIndex) -> Boolean)(index)) {
                        return DownloadResult.Failure("Rejected index.json for $repo", null)
                    }
                    val repoDir = JingleRepository.repoDirectory(repo)
                    val landatroDir = File(repoDir, "landatro")
                    repoDir.mkdirs()
                    landatroDir.mkdirs()
                    val indexFile = File(repoDir, "index.json")
                    // index.json is saved before the entries, so it exists even if a later
                    // download fails.
                    indexFile.writeText(repository.json.encodeToString(JingleIndex.serializer(), index))
                    // The floor of 1 keeps the division finite: with no entries the loop is
                    // skipped and progress stays at 0; with 4 entries it steps 0.25, 0.5, 0.75,
                    // 1.0.
                    val total = entries.size.coerceAtLeast(1)
                    onProgress(0f)
                    var done = 0
                    for (entry in entries) {
                        // Cancellation is checked between files. The exception it throws is
                        // rethrown by the catch below rather than reported as a Failure.
                        scope.ensureActive()
                        val path = entry.path
                        // The base comes from a JVM system property when set, otherwise from the
                        // built-in raw-content host; the result is base/repo/branch/path.
                        val url = "${System.getProperty("raw.githubusercontent.com", "https://raw.githubusercontent.com")}/$repo/$branch/$path"
                        val target = File(repoDir, path)
                        // Entries must stay inside the repo's folder.
                        if (!target.canonicalPath.startsWith(repoDir.canonicalPath + File.separator)) {
                            // For example, a path of ../other.json resolves outside repoDir, so it
                            // is reported as a warning instead of written, yet still counts toward
                            // progress.
                            errors.tryEmit("Warning: could not download $path")
                            done++
                            onProgress(done.toFloat() / total)
                            continue
                        }
                        target.parentFile?.mkdirs()
                        // An existing file is kept as is and not fetched again.
                        if (target.exists()) {
                            Media3Log.d(tag, "Skipping $path \u2014 already exists")
                            done++
                            onProgress(done.toFloat() / total)
                            continue
                        }
                        val result = JingleRepository.downloadFile(target, url)
                        // A failed file is only reported; the loop goes on and the repo is still
                        // marked as downloaded.
                        if (result is DownloadResult.Failure) {
                            Media3Log.e(tag, "Failed to download $path: ${result.message}")
                            errors.tryEmit("Warning: could not download $path")
                        }
                        done++
                        onProgress(done.toFloat() / total)
                    }
                    // A new mutable copy of the saved set gets the repo and is written back under
                    // the same key.
                    val downloaded = repository.downloadedRepos().toMutableSet()
                    downloaded.add(repo)
                    val editor = repository.prefs.edit()
                    editor.putStringSet("jingle_downloaded_repos", downloaded)
                    editor.apply()
                    JingleRepository.reload(repository)
                    Media3Log.d(tag, "Done.")
                    DownloadResult.Success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Failures while fetching, checking, writing or saving prefs land here, and
                    // the message is logged, emitted to errors and returned with the exception.
                    val message = "downloadRepo failed for $repo: ${e.message}"
                    Media3Log.e(tag, message, e)
                    errors.tryEmit(message)
                    DownloadResult.Failure(message, e)
                }
            }
        }
    }
}
