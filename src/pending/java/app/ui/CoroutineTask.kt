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
import bluetooth.GattEvents
import data.CatalogRepository
import data.DetailsRepository
import data.JingleRepository
import data.UpdateSettings
import download.DownloadResult
import focus.GridPosition
import images.ImageCache
import images.ImageKey
import java.io.File
import java.util.HashMap
import java.util.concurrent.CancellationException
import brian.home.R
import brian.home.animateSelection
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
import library.AddFolderResult
import app.launcher4.FolderRepository
import library.buildFolderScan
import library.parseFolderRoot
import app.jingle.model.JingleIndex
import model.SelectedSource
import ping.PingManager
import ping.PingMessage
import settings.UpdateController
import storage.SystemFolderManager
import systems.AccessResult
import systems.SystemEntry
import systems.animateToTarget
import systems.setUpSystemFolder
import update.UpdateChecker
import util.Toaster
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
        // Any index not listed falls through to the last body.
        return when (caseIndex) {
            0 -> {
                val settings = p2 as UpdateSettings
                val context = p3 as Context
                // Skipped and downloaded markers are cleared before the check, so a version
                // skipped earlier can be offered again.
                val skippedEditor = context.getSharedPreferences("update_prefs", 0).edit()
                skippedEditor.remove("skipped_version")
                skippedEditor.apply()
                val downloadedEditor = context.getSharedPreferences("update_prefs", 0).edit()
                downloadedEditor.remove("downloaded_version")
                downloadedEditor.apply()
                val currentVersion = p0 as String
                val includePrereleases = settings.isPrereleaseEnabled()
                val result = withContext(Dispatchers.IO) {
                    UpdateChecker.check("example-dev", "Brirevan", currentVersion, includePrereleases)
                }
                (p5 as MutableState<Boolean>).value = false
                if (result.isUpdateAvailable) {
                    (p4 as UpdateController).onUpdateFound(result)
                } else {
                    Toast.makeText(context, p1 as String, Toast.LENGTH_SHORT).show()
                }
                Unit
            }

            1 -> {
                val uri = p4 as Uri
                val repository = p5 as FolderRepository
                // A URI that isn't a document tree is rejected before any scan or write.
                val treeId = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull()
                    ?: return AddFolderResult.Invalid
                val uriString = uri.toString()
                val scan = buildFolderScan(
                    parseFolderRoot(uriString),
                    repository.knownFiles(uriString),
                    repository.settings
                )
                // The order is: empty, then duplicate, then permission. A permission is persisted
                // only for a folder that will actually be added.
                if (scan.files.isEmpty()) return AddFolderResult.Empty
                if (repository.isFolderAdded(uriString)) return AddFolderResult.AlreadyAdded
                if (!repository.persistPermission(uri)) return AddFolderResult.Invalid
                // The display name is the tree id after the first ':', so "primary:Music" gives
                // "Music". An id with no ':' is kept whole.
                val folderId = repository.folderDao.insertFolder(uriString, treeId, treeId.substringAfter(':'))
                // Indexing needs the row id, so the folder is inserted first.
                repository.indexer.indexFolder(folderId)
                repository.addedFolders.update { it + uriString }
                repository.refresh()
                AddFolderResult.Added(scan.files.size)
            }

            2 -> {
                val repository = p2 as CatalogRepository
                val name = p0 as String
                val removed = withContext(Dispatchers.IO) { repository.remove(name) }
                // When removal fails, nothing is shown and no state changes.
                if (removed) {
                    Toast.makeText(p3 as Context, p1 as String, Toast.LENGTH_SHORT).show()
                    (p5 as MutableState<Boolean>).value = false
                    (p4 as () -> Unit)()
                }
                Unit
            }

            3 -> {
                // The selection is read once; a later change does not affect this load.
                val selected = (p3 as MutableState<SelectedSource?>).value
                if (selected != null) {
                    val repository = p0 as DetailsRepository
                    val loading = p1 as MutableState<Boolean>
                    val details = p4 as MutableState<Any?>
                    loading.value = true
                    val id = selected.id
                    val result = withContext(Dispatchers.IO) { repository.loadDetails(id) }
                    details.value = result
                    loading.value = false
                }
                Unit
            }

            4 -> {
                val onAccessLost = p1 as () -> Unit
                val uri = p0 as Uri
                val manager = p2 as SystemFolderManager
                val systemId = (p3 as SystemEntry).id
                val result = withContext(Dispatchers.IO) { manager.checkAccess(systemId, uri) }
                when (result) {
                    is AccessResult.NeedsSetup -> setUpSystemFolder(manager, systemId, uri, onAccessLost)
                    AccessResult.Granted -> (p4 as (String) -> Unit)(systemId)
                    AccessResult.Lost -> {
                        Toaster.show(R.string.calvivio_systems_folder_access_lost)
                        onAccessLost()
                    }
                }
                (p5 as MutableState<Boolean>).value = false
                Unit
            }

            5 -> {
                val events = p0 as GattEvents
                val gatt = p1 as BluetoothGatt
                val device = p4 as BluetoothDevice
                val manager = p5 as PingManager
                // Each GATT request waits for its callback before the next one is issued, because
                // Android's GATT client runs one operation at a time.
                events.connected.await()
                gatt.requestMtu(512)
                events.mtuChanged.await()
                gatt.discoverServices()
                events.servicesDiscovered.await()
                val characteristic = gatt.getService(PingManager.SERVICE_UUID)
                    ?.getCharacteristic(PingManager.CHARACTERISTIC_UUID)
                    ?: throw Exception("Characteristic not found on " + device.address)
                // Notifications are enabled, and the descriptor write confirmed, before the local
                // info is sent, so the reply cannot arrive unobserved.
                gatt.setCharacteristicNotification(characteristic, true)
                val descriptor = characteristic.getDescriptor(PingManager.CONFIG_DESCRIPTOR_UUID)
                gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                events.descriptorWritten.await()
                gatt.writeCharacteristic(
                    characteristic,
                    manager.localInfo.toBytes(),
                    BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                )
                events.characteristicWritten.await()
                val reply = PingMessage.fromBytes(events.response.await())
                // The reply is handed over on the main thread.
                withContext(Dispatchers.Main) { manager.onReplyReceived(device, reply) }
                Log.d("PingManager", "Exchange complete with " + device.address)
            }

            6 -> {
                val channel = p0 as ReceiveChannel<Any?>
                for (item in channel) {
                    // Skip ahead to the newest queued value, if any.
                    val latest = channel.tryReceive().getOrNull() ?: item
                    val animatable = p1 as Animatable<*, *>
                    val first = p4 as State<*>
                    val second = p5 as State<*>
                    scope.launch { animateToTarget(latest, animatable, first, second) }
                }
                Unit
            }

            7 -> {
                val mutatorMutex = p4 as MutatorMutex
                val block = p5 as suspend () -> Any?
                val mutator = u.o0_2()
                // This requires the calling scope to carry a Job; otherwise `!!` throws.
                mutator.a = scope.coroutineContext[Job]!!
                // Install this mutator, cancelling the one it replaces.
                var previous: u.o0_2?
                do {
                    // The compare-and-set retries if another mutator was installed between the
                    // read and the swap.
                    previous = mutatorMutex.a.get() as u.o0_2?
                    if (previous != null && MutatePriority.Default < MutatePriority.Default) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                } while (!mutatorMutex.a.compareAndSet(previous, mutator))
                if (previous != null) {
                    // The replaced mutator is cancelled only after this one is installed. It then
                    // releases the lock below, which this block waits for.
                    previous.a.cancel(u.n0_2("Mutation interrupted", 0))
                }
                mutatorMutex.b.withLock {
                    try {
                        block()
                    } finally {
                        // This clears the slot only if it still holds this mutator, so a newer one
                        // that has replaced it is left in place.
                        mutatorMutex.a.compareAndSet(mutator, null)
                    }
                }
            }

            8 -> {
                val onProgress = p5 as (Float) -> Unit
                val repo = p1 as String
                val repository = p3 as JingleRepository
                val errors = repository.errors
                val tag = "DownloadRepo"
                try {
                    Media3Log.d(tag, "Starting download for repo: $repo")
                    val fetched = repository.fetchIndex(repo)
                        ?: return DownloadResult.Failure("Could not fetch index.json for $repo", null)
                    val index = fetched.first
                    val branch = fetched.second
                    val entries = index.entries
                    Media3Log.d(tag, "Fetched index. Branch=$branch, Entries=${entries.size}")
                    // The caller's predicate runs before anything is written, so a rejected index
                    // leaves no folder or index.json behind.
                    if (!(p4 as (JingleIndex) -> Boolean)(index)) {
                        return DownloadResult.Failure("Rejected index.json for $repo", null)
                    }
                    val repoDir = JingleRepository.repoDirectory(repo)
                    val landatroDir = File(repoDir, "landatro")
                    repoDir.mkdirs()
                    landatroDir.mkdirs()
                    val indexFile = File(repoDir, "index.json")
                    indexFile.writeText(repository.json.encodeToString(JingleIndex.serializer(), index))
                    // Clamped to 1 so an empty index never divides by zero. With four entries,
                    // progress goes 0, 0.25, 0.5, 0.75, 1.0.
                    val total = entries.size.coerceAtLeast(1)
                    onProgress(0f)
                    var done = 0
                    for (entry in entries) {
                        // Cancellation is checked between files. The exception it throws is an
                        // Exception, so the catch below reports it as a Failure.
                        scope.ensureActive()
                        val path = entry.path
                        val url = "${System.getProperty("raw.githubusercontent.com", "https://raw.githubusercontent.com")}/$repo/$branch/$path"
                        val target = File(repoDir, path)
                        // Entries must stay inside the repo's folder.
                        if (!target.canonicalPath.startsWith(repoDir.canonicalPath + File.separator)) {
                            errors.tryEmit("Warning: could not download $path")
                            // Rejected entries still count toward progress, so the bar reaches 1.0
                            // once every entry has been handled.
                            done++
                            onProgress(done.toFloat() / total)
                            continue
                        }
                        target.parentFile?.mkdirs()
                        // Files already on disk are never fetched again, so a repeat run only
                        // downloads the missing ones.
                        if (target.exists()) {
                            Media3Log.d(tag, "Skipping $path \u2014 already exists")
                            done++
                            onProgress(done.toFloat() / total)
                            continue
                        }
                        val result = JingleRepository.downloadFile(target, url)
                        if (result is DownloadResult.Failure) {
                            Media3Log.e(tag, "Failed to download $path: ${result.message}")
                            errors.tryEmit("Warning: could not download $path")
                        }
                        done++
                        onProgress(done.toFloat() / total)
                    }
                    // The repo is recorded as downloaded even when some files failed; those
                    // failures only emit warnings.
                    val downloaded = repository.downloadedRepos().toMutableSet()
                    downloaded.add(repo)
                    val editor = repository.prefs.edit()
                    editor.putStringSet("jingle_downloaded_repos", downloaded)
                    editor.apply()
                    JingleRepository.reload(repository)
                    Media3Log.d(tag, "Done.")
                    DownloadResult.Success(Unit)
                } catch (e: Exception) {
                    val message = "downloadRepo failed for $repo: ${e.message}"
                    Media3Log.e(tag, message, e)
                    errors.tryEmit(message)
                    DownloadResult.Failure(message, e)
                }
            }

            9 -> {
                val current = p0 as GridPosition? ?: return Unit
                val rows = p1 as List<List<*>>
                val target = if (rows.isEmpty()) {
                    current
                } else {
                    // The position is clamped into the grid. With row sizes [3, 1], (1, 2) becomes
                    // (1, 0). An empty row gives lastColumn -1, which the lower bound turns into
                    // column 0.
                    val row = current.row.coerceAtMost(rows.lastIndex)
                    val lastColumn = rows[row].size - 1
                    val column = current.column.coerceIn(0, lastColumn.coerceAtLeast(0))
                    GridPosition(row, column)
                }
                // An unchanged position writes no state and requests no focus.
                if (target == current) return Unit
                (p5 as MutableState<GridPosition>).value = target
                // Wait a frame so the target item is composed before focusing it.
                withFrameNanos { }
                val requesters = p4 as HashMap<GridPosition, FocusRequester>
                // requestFocus can throw if its node isn't attached; that failure is ignored.
                runCatching { requesters[target]?.requestFocus() }
                Unit
            }

            10 -> {
                val pointerScope = p3 as PointerInputScope
                pointerScope.awaitEachGesture(
                    y.g3_2(
                        scope,
                        p0 as Function3<Any?, Any?, Any?, Any?>,
                        p1 as Function1<Any?, Any?>,
                        p4 as Function1<Any?, Any?>,
                        p5 as Function1<Any?, Any?>,
                        PressGestureScopeImpl(pointerScope),
                        null
                    )
                )
                Unit
            }

            11 -> {
                val imageState = p5 as MutableState<ImageBitmap?>
                val key = p0 as ImageKey?
                if (key == null) {
                    // A null key clears the image only when the list is empty.
                    if ((p1 as List<*>).isEmpty()) {
                        imageState.value = null
                    }
                } else {
                    val context = p3 as Context
                    // Callbacks are registered at most once, on the application context so that no
                    // activity is held.
                    if (!ImageCache.callbacksRegistered) {
                        context.applicationContext.registerComponentCallbacks(ImageCache)
                        ImageCache.callbacksRegistered = true
                    }
                    val cached = ImageCache.bitmaps[key]
                    if (cached != null) {
                        imageState.value = cached
                    } else if (ImageCache.failed[key] == true) {
                        imageState.value = null
                    } else {
                        val visible = p4 as State<*>
                        // collectLatest restarts the load on each visibility change and cancels
                        // the previous one.
                        snapshotFlow { visible.value }.collectLatest {
                            ImageCache.load(key, scope, context, imageState)
                        }
                    }
                }
                Unit
            }

            else -> {
                var previous: Any? = null
                val watched = p3 as State<*>
                val offsetState = p0 as State<*>
                val first = p1 as Animatable<*, *>
                val second = p4 as Animatable<*, *>
                val third = p5 as Animatable<*, *>
                // `previous` starts as null, so the first value is animated as having no
                // predecessor.
                snapshotFlow { watched.value }.collect { value ->
                    animateSelection(scope, value, previous, offsetState, first, second, third)
                    previous = value
                }
                Unit
            }
        }
    }
}
