/*
 * Holds many short coroutine bodies in one SuspendLambda subclass; the integer type picks the
 * body, and the two captured values p1 and p2 feed it. A caller builds one instance as a template
 * through a constructor. invoke then calls create to copy that template with a new completion, and
 * the receiver can overwrite p1 or p2 for some types. It then runs invokeSuspend on the copy at
 * once. None of the bodies reaches a suspension point, so each call runs the body to its end and
 * returns its value or Unit. The bodies share nothing with each other beyond the objects captured
 * in p1 and p2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package tasks

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import app.spotlight.AppEntry
import apps.AppVisuals
import apps.AppVisualsCache
import apps.ColorExtractor
import checks.CheckMode
import checks.CheckRequest
import checks.CheckResult
import checks.CheckSource
import checks.CheckTarget
import checks.evaluate
import checks.toKey
import com.google.android.gms.nearby.connection.Payload
import compat.PermissionCompat
import dagger.hilt.android.EntryPointAccessors
import data.HistoryPreferences
import deck.DeckEvent
import deck.DeckTab
import deckui.DeckUiState
import docs.TreeDocument
import history.HistoryEntry
import history.HistoryRepository
import java.io.File
import java.io.FileOutputStream
import landatro.LandatroInfoDialog
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nearby.NearbyPermissions
import pager.PageController
import perms.BasePermissions
import picker.SystemOption
import prompts.PromptCondition
import app.layout2.Rom
import roms.RomFolder
import romscan.NoRoms
import romscan.RomCounter
import romscan.RomsFound
import romscan.SystemsEntryPoint
import romui.RomListState
import scan.ScanViewModel
import scanmodel.ScanGroup
import search.QueryHandler
import setup.SetupChecker
import setup.SetupMode
import setup.SetupResult
import setup.SetupStatus
import share.WallpaperShareViewModel
import app.locals.WallpaperType
import sql.DbConnection
import sql.DbConnectionImpl
import stage.DeckPhase
import steps.IndexedStep
import steps.Step
import systems.SystemSelection
import util.Utils

/**
 * Several coroutine bodies in one class: [type] selects the body, [p1] and [p2] hold the values it captured.
 */
class SuspendTask(
    var p1: Any?,
    var p2: Any?,
    completion: Continuation<Any?>?,
    val type: Int
) : SuspendLambda(2, completion), (Any?, Continuation<Any?>) -> Any? {

    /**
     * Builds a type 13 task with the block in p2; create later puts the calling scope, passed as
     * receiver, into p1.
     */
    constructor(block: suspend CoroutineScope.() -> Any?, completion: Continuation<Any?>?) :
        this(null, block, completion, 13)

    /**
     * Stores the callback in p2 under the given type; p1 stays null unless create fills it from
     * the receiver.
     */
    constructor(type: Int, callback: (Any?) -> Any?, completion: Continuation<Any?>?) :
        this(null, callback, completion, type)

    /**
     * Builds a type 11 task with the context in p1; a receiver would go to p2, which the type 11
     * body does not read.
     */
    constructor(context: Context, completion: Continuation<Any?>?) :
        this(context, null, completion, 11)

    /**
     * Builds a type 3 task, so the context lands in p1 and the checker in p2, matching the casts
     * in that branch.
     */
    constructor(checker: SetupChecker, context: Context, completion: Continuation<Any?>?) :
        this(context, checker, completion, 3)

    constructor(type: Int, value: Any?, completion: Continuation<Any?>?) :
        this(null, value, completion, type)

    /**
     * Copies the template so that one instance can serve many invocations. For types 1, 6, 13, 16,
     * 23 and 24 the receiver replaces p1; for example, type 6 compares the receiver step against
     * the step held in p2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val task = SuspendTask(p1, p2, completion as Continuation<Any?>, type)
        // Some bodies use the coroutine's receiver
        when (type) {
            1, 6, 13, 16, 23, 24 -> task.p1 = value
            11 -> task.p2 = value
        }
        return task as Continuation<Unit>
    }

    /**
     * Runs the new copy straight away. The listed types hand back the body's result, and every
     * other type returns Unit in place of whatever the body produced.
     */
    override fun invoke(receiver: Any?, completion: Continuation<Any?>): Any? {
        val task = create(receiver, completion) as SuspendTask
        return when (type) {
            3, 5, 6, 11, 13, 16, 17, 22, 23, 24, 28 -> task.invokeSuspend(Result.success<Any?>(Unit))
            else -> {
                task.invokeSuspend(Result.success<Any?>(Unit))
                Unit
            }
        }
    }

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in on resume; invoke only ever passes a success holding Unit.
        result.getOrThrow()
        when (type) {
            0 -> {
                val context = p1 as Context
                val state2 = p2 as MutableState<Boolean>
                // Writes 1 and reads it back, so true means the write really took effect. Writing
                // Global settings throws without the needed permission, and the catch turns that
                // into false.
                val value = try {
                    Settings.Global.putInt(context.contentResolver, "test_dual_volume_permission", 1)
                    Settings.Global.getInt(context.contentResolver, "test_dual_volume_permission") == 1
                } catch (e: Exception) {
                    false
                }
                state2.value = value; return Unit
            }
            1 -> {
                val scope = p1 as CoroutineScope
                val lifecycleScope = p2 as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                // Lifecycle states are ordered DESTROYED < INITIALIZED < CREATED < STARTED <
                // RESUMED, so this holds for every state except DESTROYED. Only a lifecycle that
                // is not yet destroyed gets the scope as observer.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    // For a destroyed lifecycle, cancels the receiver scope's job instead of
                    // registering an observer.
                    scope.coroutineContext.cancel(null)
                }
                return Unit
            }
            2 -> {
                // Shows the dialog only while the flag is unset or false; this branch never writes
                // the flag.
                if (!(p1 as SharedPreferences).getBoolean("landatro_info_seen", false)) {
                    (p2 as LandatroInfoDialog).show(null)
                }
                return Unit
            }
            3 -> {
                val checker = p2 as SetupChecker
                // A checker that throws is mapped to Failed, which then lands in the Waiting mode
                // below.
                val status = try {
                    checker.check()
                } catch (e: Exception) {
                    SetupResult.Failed
                }
                // Trust is read before the status is examined, even for statuses that never use
                // it.
                val hasUserTrusted = Utils.isTrusted(p1 as Context)
                return when {
                    // Only a Granted result carries its folder into the status; every other mode
                    // gets null.
                    status is SetupResult.Granted -> SetupStatus(SetupMode.Ready, status.folder)
                    status == SetupResult.Pending || status == SetupResult.Checking || status == SetupResult.Failed ->
                        SetupStatus(SetupMode.Waiting, null)
                    // permission != valid → trust determines the exact mode
                    status == SetupResult.Unauthorized ->
                        SetupStatus(if (hasUserTrusted) SetupMode.Untrusted else SetupMode.Missing, null)
                    // Invalid data maps to BadData regardless of trust.
                    status == SetupResult.Invalid -> SetupStatus(SetupMode.BadData, null)
                    else -> {
                        throw NoWhenBranchMatchedException()
                        null
                    }
                }
            }
            4 -> {
                val repository = p1 as HistoryRepository
                val itemId = (p2 as HistoryEntry).game.id
                val store = repository as HistoryPreferences
                // Most recent item first, without duplicates, at most 15 entries
                val ids = (listOf(itemId) + (store.getItemIds() - itemId)).take(15)
                // Ids are saved as one comma-joined string under the history key.
                store.getPreferences().edit().putString("history_item_ids", ids.joinToString(",")).apply()
                return Unit
            }
            5 -> {
                val selection = p1 as SystemSelection
                val repository = selection.repository
                var selectedId: String? = null
                // selectedId stays null unless the URI yields an id that the repository can also
                // resolve, so at most one option comes out selected.
                val systemId = SystemSelection.systemIdFromUri(p2 as Uri)
                if (systemId != null) {
                    val system = repository.findById(systemId)
                    if (system != null) {
                        selectedId = system.id
                    }
                }
                // Drops the androidapps entry and sorts case-insensitively; for example, names
                // "beta" and "Alpha" come out as Alpha, then beta.
                return repository.getAll()
                    .filter { it.id != "androidapps" }
                    .map { SystemOption(it.id, it.name, it.id == selectedId) }
                    .sortedBy { it.name.lowercase() }
            }
            6 -> {
                val step = p1 as Step
                // Gives false for any step that is not an IndexedStep. Example: receiver index 2
                // against held index 3 gives true; index 4 gives false.
                return step is IndexedStep && step.index <= (p2 as IndexedStep).index
            }
            7 -> {
                val event = p1 as DeckEvent
                // Hides the intro only for Stage-phase events; other phases leave it unchanged.
                if (event.phase == DeckPhase.Stage) (p2 as DeckUiState).introVisible.value = false
                return Unit
            }
            // Reports the pager's current page to the held callback.
            8 -> {
                (p1 as (Int) -> Unit).invoke((p2 as PageController).currentPage())
                return Unit
            }
            9 -> {
                val viewModel = p1 as WallpaperShareViewModel
                val context = viewModel.context
                val sentEndpoints = viewModel.sentEndpoints
                val endpointId = p2 as String
                // Marks the endpoint as sent before any transfer, even when there is no wallpaper
                // URI and nothing goes out.
                sentEndpoints.update { it + endpointId }
                val uri = viewModel.getWallpaperUri()
                if (uri != null) {
                    // A missing preference, or a stored name that valueOf rejects, falls back to
                    // NONE.
                    val typeName = context.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE)
                        .getString("wallpaper_type", "NONE") ?: "NONE"
                    val wallpaperType = try {
                        WallpaperType.valueOf(typeName)
                    } catch (e: Exception) {
                        WallpaperType.NONE
                    }
                    // Branches on the enum position, not its name, so reordering WallpaperType
                    // changes which path runs.
                    when (wallpaperType.ordinal) {
                        2 -> {
                            // Copy the content behind the header bytes into the cache and send that copy
                            val file = File(context.cacheDir, "send_" + System.currentTimeMillis() + ".tmp")
                            context.contentResolver.openInputStream(uri)?.use { input ->
                                FileOutputStream(file).use { output ->
                                    output.write(WallpaperShareViewModel.FILE_HEADER)
                                    // Streams the source after the header in 8192-byte chunks
                                    // rather than loading it whole.
                                    input.copyTo(output, 8192)
                                }
                            }
                            // Sends the cache copy's file URI, not the original content URI.
                            viewModel.nearbyManager?.sendFile(Uri.fromFile(file), endpointId)
                        }
                        // This position sends the stored URI as is, with no copy or re-encoding.
                        3 -> viewModel.nearbyManager?.sendFile(uri, endpointId)
                        else -> {
                            // Decodes the wallpaper from its content stream first and falls back
                            // to decoding its path as a file. Any failure ends with no bitmap and
                            // nothing sent.
                            val imageUri = viewModel.getWallpaperUri()
                            val bitmap: Bitmap? = if (imageUri != null) {
                                try {
                                    context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it) }
                                        ?: BitmapFactory.decodeFile(imageUri.path)
                                } catch (e: Exception) {
                                    try {
                                        BitmapFactory.decodeFile(imageUri.path)
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                            } else {
                                null
                            }
                            if (bitmap != null) {
                                val nearbyManager = viewModel.nearbyManager
                                if (nearbyManager != null) {
                                    val file = File(
                                        nearbyManager.context.cacheDir,
                                        "ping_nearby_out_" + System.currentTimeMillis() + ".jpg"
                                    )
                                    // Re-encodes the bitmap as a JPEG at quality 60 into a
                                    // timestamped cache file.
                                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
                                    val payload = Payload.fromFile(file)
                                    // Registers the file under the payload id before sending, so
                                    // it can be found by that id once the payload is handed off.
                                    nearbyManager.outgoingFiles[payload.id] = file
                                    nearbyManager.connectionsClient.sendPayload(endpointId, payload)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            // Saves the chosen tab by enum name in the session preferences.
            10 -> {
                (p1 as Context).getSharedPreferences("calvivio_session_prefs", Context.MODE_PRIVATE).edit().putString(
                        "deck_tab", (p2 as DeckTab).name
                    ).apply(); return Unit
            }
            11 -> {
                val context2 = p1 as Context
                // Returns the bundled script as UTF-8 text, or null when the asset is missing or
                // unreadable.
                return runCatching {
                    context2.assets.open("jarn_copy_esde_themes.sh").use { String(it.readBytes(), Charsets.UTF_8) }
                }.getOrNull()
            }
            12 -> {
                // Only ever sets the state to true; it never clears it when the condition fails.
                if ((p1 as PromptCondition).shouldShow()) {
                    (p2 as MutableState<Boolean>).value = true
                }
                return Unit
            }
            13 -> {
                // Runs the block on the caller's dispatcher and blocks until it completes, waiting again when interrupted
                val dispatcher = (p1 as CoroutineScope).coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
                val deferred = CompletableDeferred<Any?>()
                val block = p2 as suspend CoroutineScope.() -> Any?
                GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
                    try {
                        // Routes both results and throwables into the deferred, so await below
                        // returns or rethrows them.
                        deferred.complete(block(this))
                    } catch (t: Throwable) {
                        deferred.completeExceptionally(t)
                    }
                }
                // An interrupt while blocking restarts the wait instead of giving up, for as long
                // as the deferred is incomplete.
                while (!deferred.isCompleted) {
                    try {
                        return runBlocking(dispatcher) { deferred.await() }
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // Reached only when the deferred was already complete; getCompleted rethrows a
                // stored exception.
                return deferred.getCompleted()
            }
            14 -> {
                val context = p1 as Context
                val viewModel = p2 as WallpaperShareViewModel
                // A check result of 0 is PERMISSION_GRANTED, so every permission in the list must
                // be granted before the pending feature resumes.
                if (BasePermissions.REQUIRED.all { PermissionCompat.checkSelfPermission(context, it) == 0 } &&
                    viewModel.isFeaturePending()
                ) {
                    viewModel.resumeFeature()
                }
                // Checked separately from the block above, so either resume can happen without the
                // other.
                if (NearbyPermissions.REQUIRED.all { PermissionCompat.checkSelfPermission(context, it) == 0 } &&
                    viewModel.isNearbyPending()
                ) {
                    viewModel.resumeNearby()
                }
                return Unit
            }
            // Passes the int state's current value to the held callback.
            15 -> {
                (p1 as (Int) -> Unit).invoke((p2 as MutableIntState).intValue)
                return Unit
            }
            16 -> {
                val source = p2 as CheckSource
                // Each check falls back to false on its own when it throws, so one failure does
                // not hide the other result.
                val primary = runCatching { source.primary.isSatisfied() }.getOrDefault(false)
                val secondary = runCatching { source.secondary.invoke() as Boolean }.getOrDefault(false)
                return CheckResult(primary, secondary)
            }
            17 -> {
                // Evaluates the request's source against the target's key using the default mode.
                return evaluate((p1 as CheckRequest).source, toKey((p2 as CheckTarget).value), CheckMode.DEFAULT)
            }
            // Tells the callback whether a Rom is currently held in the state.
            18 -> {
                (p1 as (Boolean) -> Unit).invoke((p2 as MutableState<Rom?>).value != null); return Unit
            }
            19 -> {
                // Selects only the first Rom of the list; an empty list selects nothing.
                val rom = (p1 as List<Rom>).firstOrNull()
                if (rom != null) (p2 as PriteNexResultsActivity).viewModel.repository.selection.select(rom)
                return Unit
            }
            20 -> {
                // A negative index clears the held value; zero or above leaves it unchanged.
                if ((p1 as MutableIntState).intValue < 0) {
                    (p2 as MutableState<Any?>).value = null
                }
                return Unit
            }
            21 -> {
                val viewModel = p1 as ScanViewModel
                val state = viewModel.state
                // Sets the scanning flag and clears an old error before any folder is read.
                state.update { it.copy(isScanning = true, errorMessage = null) }
                try {
                    // Groups entries by key; each triple carries a path as its second element and
                    // a size as its third.
                    val entries = LinkedHashMap<String, List<Triple<Any?, String, Long>>>()
                    for (uriString in p2 as List<String>) {
                        val uri = Uri.parse(uriString)
                        ScanViewModel.collectEntries(TreeDocument.fromTreeUri(viewModel.context, uri), entries)
                    }
                    // Example: two entries of sizes 10 and 5 under one key give a group with count
                    // 2, total 15 and both paths. Groups are then ordered by totalSize, largest
                    // first.
                    val groups = entries.map { (key, values) ->
                        ScanGroup(key, values.size, values.sumOf { it.third }, values.map { it.second })
                    }.sortedByDescending { it.totalSize }
                    state.update {
                        it.copy(selectedGroup = null, groups = groups, selectedPaths = emptySet(), isScanning = false)
                    }
                } catch (e: Exception) {
                    // Any exception ends scanning and stores its message, or the fixed text when
                    // the message is null.
                    state.update { it.copy(isScanning = false, errorMessage = e.message ?: "Unknown error occurred") }
                }
                return Unit
            }
            22 -> {
                val context = p1 as Context
                val entry = p2 as AppEntry
                // A package with no banner, or any lookup failure, leaves the banner null.
                val banner = runCatching { context.packageManager.getApplicationBanner(entry.packageName) }.getOrNull()
                // Downscaled icon used to pick the accent color
                val icon = runCatching {
                    val path = entry.customIconPath
                    if (path != null) {
                        // Scales to 16x16 with filtering, giving 256 pixels for the color pass; a
                        // custom path takes precedence over the entry's drawable.
                        BitmapFactory.decodeFile(path)?.let { Bitmap.createScaledBitmap(it, 16, 16, true) }
                    } else {
                        entry.icon?.constantState?.newDrawable()?.mutate()?.toBitmap(16, 16, Bitmap.Config.ARGB_8888)
                    }
                }.getOrNull()
                var color: Color? = null
                if (icon != null) {
                    val width = icon.width
                    // The pixel buffer is sized from the icon's real dimensions, so an icon that
                    // is not 16x16 still fits.
                    val pixels = IntArray(icon.height * width)
                    icon.getPixels(pixels, 0, icon.width, 0, 0, icon.width, icon.height)
                    color = ColorExtractor.dominantColor(pixels)
                }
                val visuals = AppVisuals(banner, color)
                // Caches the visuals under the entry's key before returning them, even when both
                // banner and color are null.
                AppVisualsCache.cache.put(AppVisualsCache.keyFor(entry), visuals)
                return visuals
            }
            23 -> {
                val connection = p1 as DbConnection
                // Hands the underlying raw connection of the receiver to the held function and
                // returns its result.
                return (p2 as (Any?) -> Any?).invoke((connection as DbConnectionImpl).rawConnection())
            }
            24 -> {
                val connection = p1 as DbConnection
                // Same steps as type 23: the receiver's raw connection goes to the held function.
                return (p2 as (Any?) -> Any?).invoke((connection as DbConnectionImpl).rawConnection())
            }
            25 -> {
                // Clears the new-icon marker only while the held flag is true.
                if ((p2 as MutableState<Boolean>).value) {
                    (p1 as SharedPreferences).edit().putBoolean("drawer_icon_new", false).apply()
                }
                return Unit
            }
            // Forwards the held text to the query handler.
            26 -> {
                (p1 as QueryHandler).submit(p2 as String)
                return Unit
            }
            27 -> {
                // Like type 19, but selects through the list state's repository.
                val rom = (p1 as List<Rom>).firstOrNull()
                if (rom != null) (p2 as RomListState).repository.selection.select(rom)
                return Unit
            }
            28 -> {
                val context = p1 as Context
                val folder = p2 as RomFolder
                // An unparsable folder URI leaves the result as NoRoms.
                val uri = runCatching { Uri.parse(folder.uri) }.getOrNull()
                var folderResult: Any = NoRoms
                if (uri != null) {
                    val document = TreeDocument.fromTreeUri(context, uri)
                    val applicationContext = context.applicationContext
                    val system = EntryPointAccessors.fromApplication(applicationContext, SystemsEntryPoint::class.java)
                        .systemRepository()
                        .findById(folder.systemId)
                    val extensions = system?.extensions ?: emptySet()
                    // A system that is unknown or has no extensions skips counting and keeps
                    // NoRoms.
                    if (extensions.isNotEmpty()) {
                        val count = RomCounter.countMatching(document, extensions, 6)
                        // A zero count keeps NoRoms; any other count becomes RomsFound with that
                        // number.
                        if (count != 0) {
                            folderResult = RomsFound(count)
                        }
                    }
                }
                return folderResult
            }
            else -> {
                (p1 as State<(Any?) -> Any?>).value(p2 as ArrayList<*>)
                return Unit
            }
        }
    }
}
