/*
 * Bundles thirty suspending actions behind one function type: a constructor stores a kind number
 * and up to four captured values, and invoke routes to the private method for that kind, which
 * casts the slots back to the types it needs. The caller must pick the constructor and slot order
 * that the chosen kind reads, because a mismatch fails only at the cast when the action runs. Many
 * actions move work to Dispatchers.IO or Default through task objects, then hand the result to
 * Compose state, a produce-state scope, a callback or a notice. Kind 26 builds a kind 25 instance
 * of this same class as the block it repeats while started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.library

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.util.getCoroutineContext
import androidx.room.util.performSuspending

import app.artwork.ArtworkStyle
import app.artwork.ArtworkType
import app.audio.AudioResults
import app.canvas.CanvasItem
import app.canvas2.CanvasRepository
import app.canvas.PhotoSaved
import app.collections.CollectionGame
import app.collections.CollectionManager
import app.collections.ImportTask
import app.collections.SortEntry
import app.collections.SortState
import app.collectors.SettingsChangeCollector
import app.config.esdePreferences
import app.library2.GameDao as GameDaoImpl
import app.library2.GameEntity
import app.data.IdQuery
import app.data.LinkEntity
import app.drawer.DrawerContent
import app.drawer.DrawerModel
import app.drawer.DrawerScope
import app.drawer.DrawerTab
import app.drawer.DrawerTask
import app.entries.EntrySources
import app.esde.InstallFailure
import app.esde.SaveFailed
import app.esde.SaveResult
import app.esde.Saved
import app.esde.ScriptManager
import app.esde.ThemeIndex
import app.esde.ThemeRestore
import app.focus.FocusTarget
import app.launcher.model.AppItem
import app.home.AppSelection
import app.launcher.model.FolderItem
import app.home.FolderSelection
import app.home.HomeViewModel
import app.home.NoSelection
import app.home.Selection
import app.home.ShortcutSelection
import app.home.WidgetSelection
import app.icons.IconCache
import app.icons.IconRequest
import app.icons.IconResult
import app.io.ReadTask
import app.loading.LoadRequest
import app.media.AudioSearch
import app.media.RssPlayer
import app.media.WallpaperSetter
import app.merge.MergeKey
import app.model.GameDetails
import app.model.SortOrder
import app.shell.JarnNotice as Notice
import app.notice.Notices
import app.order.OrderWriter
import app.paths.PathParts
import app.playback.PlaybackChecks
import app.launcher4.PlayerController
import app.player.PlayerSession
import app.player.TrackChecker
import app.queries.PathQuery
import app.queries.TriggerSync
import app.rss.Episode
import app.rss.PlaybackState
import app.ui.compose2.RssPlayback
import app.settings.SettingsBus
import app.settings.SettingsEditor
import app.settings.SettingsPresenter
import app.settings.SettingsState
import app.settings3.SettingsStore
import app.sorting.ResultMessages
import app.sorting.Sorter
import app.sortsettings.CollectionSettings
import app.storage.FileWriteTask
import app.storage.LocalFileStore
import app.storage.SharedFileStore
import app.tasks.BackgroundLoad
import app.tasks.HapticScrollCollector
import app.tasks.LifecycleRepeater
import app.tasks.ScrollIndexReader
import app.tasks.ThrottledCollector
import app.themes.ConflictPolicy
import app.theme4.ImportResult
import app.themes.ImportSuccess
import app.themes.Theme
import app.themes.ThemeImporter
import app.themes.ThemeUpdateTask
import app.util.appContainer
import app.util.collectionPaths
import app.util.themesDirectory
import app.wallpaper.WallpaperTarget

import java.io.File

import brian.home.BrirevanApplication
import brian.home.R

import kotlin.concurrent.withLock
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.pager.PagerState

/**
 * One suspending action out of a fixed set, chosen by [kind]; the captured values are held in
 * the four slots and interpreted by the action.
 */
@Suppress("UNCHECKED_CAST")
class ActionContinuation : suspend (Any?) -> Any? {

    /**
     * Picks the action in invoke; 0 to 28 map to named actions and any other value runs
     * searchAudio.
     */
    private val kind: Int
    /**
     * Captured values whose meaning and type depend on kind; slots a constructor does not take
     * stay null.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?

    constructor(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
        // Fixes kind 3 so repeatOnMain finds the lifecycle, target state and block in the second,
        // third and fourth slots.
        kind = 3
        first = null
        second = lifecycle
        third = state
        fourth = block
    }

    /**
     * Fills only the fourth slot, which suits actions such as restoreTheme and mergeEntries that
     * read nothing else.
     */
    constructor(kind: Int, fourth: Any?) {
        this.kind = kind
        first = null
        second = null
        third = null
        this.fourth = fourth
    }

    /**
     * The kind comes last, so it cannot be confused with the leading value slots.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Leaves first null, for actions that read only the second through fourth slots.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        first = null
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Fills third and fourth, matching actions such as runLocked (mutex, block) and produceSorted
     * (items, order).
     */
    constructor(third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        first = null
        second = null
        this.third = third
        this.fourth = fourth
    }

    /**
     * Only kinds 3, 9, 10, 11, 16, 23 and 28 use the receiver, each casting it to the scope or
     * collector it needs; every other kind ignores it.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> resolveArtwork()
            1 -> watchScrollHaptics()
            2 -> runLocked()
            3 -> repeatOnMain(receiver as CoroutineScope)
            4 -> loadIntoState()
            5 -> playEpisode()
            6 -> applyCollectionOrder()
            7 -> resolveDocumentName()
            8 -> collectSettings()
            9 -> refreshSelection(receiver as DrawerScope)
            10 -> runTransaction(receiver as CoroutineScope)
            11 -> observeTables(receiver as FlowCollector<Any?>)
            12 -> writeLocalFile()
            13 -> writeSharedFile()
            14 -> mergeEntries()
            15 -> restoreTheme()
            16 -> produceSorted(receiver as ProduceStateScope<Any?>)
            17 -> restoreFocus()
            18 -> saveScript()
            19 -> saveThemeFile()
            20 -> runThenCallback()
            21 -> setWallpaper()
            22 -> fetchAndReport()
            23 -> produceCachedValue(receiver as ProduceStateScope<Any?>)
            24 -> loadBooleanState()
            25 -> collectUntilCancelled()
            26 -> launchWhenStarted()
            27 -> pickPhoto()
            28 -> produceValue(receiver as ProduceStateScope<Any?>)
            else -> searchAudio()
        }
    }

    /**
     * Builds a map from artwork type to source by asking three sources in turn for each type, so a
     * type with no source in any of them is absent from the result.
     */
    private suspend fun resolveArtwork(): ArtworkSet {
        val resolver = second as ArtworkResolver
        val game = third as GameEntity
        // Loaded once and reused for every artwork type in the loop below.
        val overrides = resolver.overrides.load() as Map<Any?, Any?>
        // Reads the game's scraped media in a read-only query outside a transaction, keyed by the
        // game id.
        val media = performSuspending(
            resolver.mediaDao.database,
            isReadOnly = true,
            inTransaction = false,
            IdQuery(3, game.id),
        )
        val segments = PathParts.split(game.path)
        val folderArt = resolver.folders.lookup(game.system) as Map<Any?, Any?>
        // Looked up by base name, using the path when fileName is null; for example
        // roms/snes/Mario.sfc gives the key Mario.
        val folderEntry = folderArt[File(game.fileName ?: game.path).nameWithoutExtension] as FolderArtwork?
        val style = fourth as ArtworkStyle
        // Folder artwork wins over overrides, which win over scraped media.
        val entries = ArtworkType.entries.mapNotNull { type ->
            val source = resolver.fromFolder(folderEntry, type)
                ?: resolver.fromOverrides(game.system, segments, type, style, overrides)
                ?: resolver.fromMedia(media, type)
            // Types with no source are dropped by mapNotNull rather than mapped to null.
            if (source != null) Pair(type, source) else null
        }
        return ArtworkSet(entries.toMap())
    }

    /**
     * Feeds pager readings from snapshotFlow, which emits when the snapshot state read inside
     * ScrollIndexReader changes to a new value, into a collector that gets the haptics, callback
     * and last-index holder.
     */
    private suspend fun watchScrollHaptics() {
        val listState = first as PagerState
        val positions = snapshotFlow(ScrollIndexReader(1, listState))
        val haptics = second as HapticFeedback
        val onIndexChange = third as (Any?) -> Any?
        val lastIndex = fourth as MutableIntState
        // snapshotFlow does not complete on its own, so this suspends until the coroutine is
        // cancelled.
        positions.collect(HapticScrollCollector(haptics, onIndexChange, lastIndex))
    }

    /**
     * Runs the block while holding the mutex, so two actions sharing one mutex never overlap.
     */
    private suspend fun runLocked() {
        val mutex = third as Mutex
        val block = fourth as suspend CoroutineScope.() -> Any?
        mutex.withLock {
            // coroutineScope waits for any children the block launches, so the lock is released
            // only after they finish as well.
            coroutineScope { block() }
        }
    }

    /**
     * Main.immediate avoids a redispatch when already on the main thread; the LifecycleRepeater
     * task gets the lifecycle, state, outer scope and block.
     */
    private suspend fun repeatOnMain(scope: CoroutineScope) {
        val lifecycle = second as Lifecycle
        val state = third as Lifecycle.State
        val block = fourth as suspend CoroutineScope.() -> Unit
        withContext(Dispatchers.Main.immediate, LifecycleRepeater(lifecycle, state, scope, block, null))
    }

    /**
     * The state is written only after the IO load returns, so if the load throws, the previous
     * value stays.
     */
    private suspend fun loadIntoState() {
        val state = second as MutableState<Any?>
        val request = third as LoadRequest
        val context = fourth as Context
        state.value = withContext(Dispatchers.IO, BackgroundLoad(request, context, null))
    }

    /**
     * An episode that is already current is resumed on the existing controller and counts as
     * played; any other episode is started with the queue, and play reports whether it worked.
     */
    private suspend fun playEpisode() {
        val player = first as RssPlayback
        val episode = second as Episode
        val queue = third as List<Any?>
        val playback = fourth as PlaybackState
        val played = if (PlaybackChecks.isCurrent(playback, episode)) {
            ((player as RssPlayer).playerProvider.get() as PlayerController).resume()
            true
        } else {
            (player as RssPlayer).play(episode, queue)
        }
        // The failure notice is shown only when neither path started playback.
        if (!played) {
            Notices.show(R.string.calvivio_rss_notice_play_failed)
        }
    }

    /**
     * Sorts a collection's games with the chosen order, stores that order for each related path,
     * then saves the updated mode, direction and order maps together.
     */
    private suspend fun applyCollectionOrder() {
        val order = fourth as SortOrder
        val path = third as String
        val manager = second as CollectionManager
        val store = manager.store
        // An unknown collection contributes no paths of its own, so only what collectionPaths
        // derives from path itself remains.
        val paths = collectionPaths(path, manager.collections.find(path)?.paths ?: emptyList()) as List<String>
        val games = performSuspending(
            (manager.gameDao as GameDaoImpl).database,
            isReadOnly = true,
            inTransaction = false,
            PathQuery(7, path),
        ) as Iterable<GameEntity>
        // Entry keys join the collection path and file name, so path favs and file Mario.sfc give
        // favs/Mario.sfc.
        val entries = games.map { game -> SortEntry("$path/${game.fileName ?: game.path}", game.sortTitle) }
        val settings = store.settings.state.value as CollectionSettings
        val sorted = Sorter.applyOrder(
            SortState(settings.modes, settings.directions, settings.orders),
            paths,
            order,
            entries,
        )
        // Each path gets the order value before saveAll writes the maps that applyOrder returned.
        for (collectionPath in paths) {
            OrderWriter.setOrder(store, collectionPath, order.value)
        }
        OrderWriter.saveAll(store, sorted.modes, sorted.directions, sorted.orders)
    }

    /**
     * Adds a display name and content URI to the details when the game's link is a
     * document-provider URI; otherwise the details come back unchanged.
     */
    private suspend fun resolveDocumentName(): GameDetails {
        val details = fourth as GameDetails
        val game = third as CollectionGame
        val manager = second as CollectionManager
        val link = performSuspending(
            manager.linkDao.database,
            isReadOnly = true,
            inTransaction = false,
            IdQuery(8, game.id),
        ) as LinkEntity?
        // Only document-provider links can be queried for a display name.
        val uri = link?.uri?.takeIf { it.startsWith("content://", false) } ?: return details
        // A failed name lookup becomes a null name, while the URI is still recorded in the copy.
        val name = runCatching { manager.displayName(Uri.parse(uri), game) }.getOrNull()
        return details.copy(displayName = name, contentUri = uri)
    }

    /**
     * Collects settings bus events through a wrapper built around a SettingsChangeCollector that
     * holds the settings state, store, editor and presenter.
     */
    private suspend fun collectSettings() {
        val events = SettingsBus.events
        val onChange = SettingsChangeCollector(
            0,
            first as SettingsState,
            second as SettingsStore,
            third as SettingsEditor,
            fourth as SettingsPresenter,
        )
        // A fresh counter starting at zero is made for each call, so separate collections do not
        // share it.
        val emitted = kotlin.jvm.internal.Ref.IntRef()
        events.collect(b1.g_2(15, emitted, onChange))
    }

    /**
     * After a short delay, builds the drawer content on Dispatchers.Default, publishes it, then
     * makes the home selection agree with the new item lists.
     */
    private suspend fun refreshSelection(scope: DrawerScope) {
        val drawer = second as DrawerModel
        val home = third as HomeViewModel
        // Waits 120 ms before building content.
        delay(120L)
        val content = withContext(Dispatchers.Default, DrawerTask(scope, fourth as DrawerSource, null, 0)) as DrawerContent
        drawer.content.value = content
        // Read after publishing the content, so the comparison below uses the selection as it
        // stands at that moment.
        val current = home.currentState().selection
        val tab = drawer.tab.value as DrawerTab
        val folders = content.folders as List<FolderItem>
        val apps = content.apps as List<AppItem>
        // When the resolved tab is Apps, the result is always NoSelection; on other tabs, a
        // selection that is still present is kept and one that is gone is replaced.
        val selection: Selection = if (content.resolveTab(tab) != DrawerTab.Apps) {
            val stillPresent = when (current) {
                NoSelection, is WidgetSelection, is ShortcutSelection -> false
                is AppSelection -> apps.any { it.id == current.item.id }
                is FolderSelection -> folders.any { it.id == current.item.id }
            }
            if (stillPresent) {
                if (current is AppSelection) {
                    // Rebuilt from the fresh list, so the selection points to the new item with
                    // the same id and its flag is reset to false.
                    AppSelection(apps.first { it.id == current.item.id }, false)
                } else {
                    current
                }
            } else {
                // The previous selection is gone; fall back to the first item of the shown tab.
                val fallback: Selection? = when (content.resolveTab(tab).ordinal) {
                    0 -> apps.firstOrNull()?.let { AppSelection(it, false) }
                    1 -> folders.firstOrNull()?.let { FolderSelection(it) }
                    2 -> null
                    else -> throw NoWhenBranchMatchedException()
                }
                fallback ?: NoSelection
            }
        } else {
            NoSelection
        }
        // Only a real change updates home; setState runs before the trackers so they read the new
        // page and folder page.
        if (selection != home.currentState().selection) {
            home.selectionChanged = true
            home.setState(home.currentState().copy(selection = selection))
            home.pageTracker.update(home.currentState().page)
            home.folderTracker.update(home.currentState().folderPage)
        }
    }

    /**
     * Runs the block in a context built from the scope's dispatcher, a TransactionElement on that
     * dispatcher, and the database's transaction-id thread local, then resumes the waiting
     * continuation with the block's result.
     */
    private suspend fun runTransaction(scope: CoroutineScope) {
        // The double-bang throws if the scope's context has no interceptor.
        val dispatcher = scope.coroutineContext[ContinuationInterceptor]!! as CoroutineDispatcher
        val database = second as RoomDatabase
        val transactionContext = dispatcher + TransactionElement(dispatcher)
        val context = transactionContext +
            (database.suspendingTransactionId as ThreadLocal<Any?>).asContextElement(transactionContext)
        val continuation = third as CancellableContinuation<Any?>
        val block = fourth as suspend CoroutineScope.() -> Any?
        continuation.resume(withContext(context, block))
    }

    /**
     * Registers the given table ids, triggers a sync when the locked check asks for it, then hands
     * the collector to the observer; it can only end by throwing, hence Nothing.
     */
    private suspend fun observeTables(collector: FlowCollector<Any?>): Nothing {
        val tableIds = third as IntArray
        val tracker = second as g3.p0_2
        val tableStates = tracker.g
        // Under the lock, each id's entry is incremented, and an entry leaving zero sets the d
        // flag; the result decides whether TriggerSync runs.
        val shouldSync = tableStates.a.withLock {
            var added = false
            for (tableId in tableIds) {
                if (tableStates.b[tableId]++ == 0L) {
                    tableStates.d = true
                    added = true
                }
            }
            added || tableStates.d || tableStates.f
        }
        if (shouldSync) {
            withContext(tracker.a.getCoroutineContext(false), TriggerSync(7, tracker, null))
        }
        // Any failure, including cancellation, decrements the same entries before rethrowing, so
        // registrations stay balanced.
        try {
            val lastVersions = Ref.ObjectRef()
            tracker.h.a(g3.i0_2(lastVersions, true, collector, fourth as Array<String>, tableIds))
        } catch (e: Throwable) {
            tableStates.a.withLock {
                for (tableId in tableIds) {
                    if (tableStates.b[tableId]-- == 1L) {
                        tableStates.d = true
                    }
                }
            }
            throw e
        }
    }

    /**
     * Any failure of the write task is returned as a Result failure instead of being thrown.
     */
    private suspend fun writeLocalFile(): Result<Any?> = runCatching {
        val store = second as LocalFileStore
        store.runner.run(FileWriteTask(third as String, store, fourth as File, null, 0))
    }

    /**
     * Same as writeLocalFile except for the store type and the final task argument, 1 instead of
     * 0.
     */
    private suspend fun writeSharedFile(): Result<Any?> = runCatching {
        val store = second as SharedFileStore
        store.runner.run(FileWriteTask(third as String, store, fourth as File, null, 1))
    }

    /**
     * Merges installed entries, links and games by a key built from the sources, then finishes the
     * merged items on IO in a DrawerTask and returns that task's result.
     */
    private suspend fun mergeEntries(): Any? {
        val sources = fourth as EntrySources
        // A failure listing installed entries becomes an empty list, while failures reading links
        // or games propagate.
        val installed = runCatching { sources.installed.list() as List<Any?> }.getOrDefault(emptyList())
        val links = sources.links.getAll() as List<Any?>
        val games = (sources.games as GameDaoImpl).getAll() as List<Any?>
        val merged = Sorter.merge(installed, links, games, MergeKey(4, sources)).items
        return withContext(Dispatchers.IO, DrawerTask(sources, merged, null, 4))
    }

    /**
     * Tries once per process to bring back the theme named in preferences, first by restoring it
     * and then by updating it, and shows a notice for whichever works.
     */
    private suspend fun restoreTheme() {
        val context = fourth as Context
        if (ThemeRestore.attempted) {
            return
        }
        // Set before any work, so a failed or early-returning attempt is not retried.
        ThemeRestore.attempted = true
        val preferences = esdePreferences(context) ?: return
        val themeName = preferences.themeName.value as String? ?: return
        val container = appContainer(context) ?: return
        val manager = (container as BrirevanApplication).themeManager()
        // A thrown error or a null result both end as null here, so either case falls through to
        // the update attempt.
        val restored = runCatching {
            withContext(Dispatchers.IO, BackgroundCall(manager, themeName, null, 25)) as Theme
        }.getOrNull()
        if (restored != null) {
            ThemeRestore.restored.value = restored
            Notices.show(R.string.calvivio_esde_theme_restore_notice)
            return
        }
        // If this also fails, nothing is shown and ThemeRestore stays unchanged.
        val updated = runCatching {
            withContext(Dispatchers.IO, ThemeUpdateTask(manager, themeName, null)) as Theme
        }.getOrNull()
        if (updated != null) {
            ThemeRestore.updated.value = updated
            Notices.show(R.string.calvivio_esde_theme_updated_notice)
        }
    }

    /**
     * Publishes the background result as the produce-state value once the IO call returns.
     */
    private suspend fun produceSorted(scope: ProduceStateScope<Any?>) {
        val items = third as ArrayList<Any?>
        val order = fourth as List<Any?>
        scope.value = withContext(Dispatchers.IO, BackgroundCall(items, order, null, 10))
    }

    /**
     * A non-null target only sets the pending flag; a later run with a null target and the flag
     * set clears it and requests focus.
     */
    private suspend fun restoreFocus() {
        val pending = third as MutableState<Boolean>
        val target = second as FocusTarget?
        if (target != null) {
            // Recorded so a later run can restore focus once the target is gone.
            pending.value = true
            return
        }
        if (!pending.value) {
            return
        }
        pending.value = false
        // Wait one frame so the target is laid out before requesting focus.
        withFrameNanos { }
        // Any exception from requestFocus is ignored.
        runCatching { (fourth as FocusRequester).requestFocus() }
    }

    /**
     * Saves a script on IO; on success the callback runs before the notice, and a failed save
     * shows only a failure notice.
     */
    private suspend fun saveScript() {
        val label = fourth as String
        val scripts = first as ScriptManager
        val name = second as String
        val result = withContext(Dispatchers.IO, BackgroundCall(scripts, name, null, 28)) as SaveResult
        when (result) {
            is Saved -> {
                (third as (Any?) -> Any?)(result)
                // A non-empty label chooses the notice that carries both path and label; otherwise
                // alreadySaved chooses between the plain notice and the path notice.
                if (label.isNotEmpty()) {
                    // Pre-increment gives every posted notice a new id.
                    val id = ++Notices.counter
                    Notices.state.value = Notice(
                        R.string.calvivio_esde_script_saved_one,
                        id,
                        arg = result.path,
                        arg2 = label,
                    )
                } else if (result.alreadySaved) {
                    Notices.show(R.string.calvivio_esde_script_already_saved)
                } else {
                    val id = ++Notices.counter
                    Notices.state.value = Notice(R.string.calvivio_esde_script_saved, id, arg = result.path)
                }
            }
            SaveFailed -> Notices.show(R.string.calvivio_esde_script_save_failed)
        }
    }

    /**
     * Imports the file on IO with KeepBoth conflict handling, rescans the themes directory only on
     * success, and always shows a notice.
     */
    private suspend fun saveThemeFile() {
        val importer = second as ThemeImporter
        val uri = third as Uri
        val result = withContext(
            Dispatchers.IO,
            ImportTask(importer, ConflictPolicy.KeepBoth, uri, null, 10),
        ) as ImportResult
        if (result is ImportSuccess) {
            ThemeIndex.rescan(themesDirectory(fourth as Context))
        }
        // Uses the message for the result, or the generic file-added message when none is given.
        Notices.show(ResultMessages.noticeFor(result) ?: R.string.calvivio_theme_file_added)
    }

    /**
     * Runs the first action to completion, installs the theme, and then invokes the final callback
     * whether or not the install failed.
     */
    private suspend fun runThenCallback() {
        (first as suspend () -> Any?)()
        // A failure result is shown as a notice and does not stop the final callback.
        val result = installTheme(second as Context, third as String)
        if (result is InstallFailure) {
            Notices.show(result.messageRes)
        }
        (fourth as () -> Any?)()
    }

    /**
     * The callback runs only when the wallpaper was applied; otherwise a failure notice is shown.
     */
    private suspend fun setWallpaper() {
        val setter = first as WallpaperSetter
        val applied = setter.apply(second as Uri, third as WallpaperTarget)
        if (applied) {
            (fourth as () -> Any?)()
        } else {
            Notices.show(R.string.calvivio_wallpaper_failed)
        }
    }

    /**
     * Reads text on IO and passes it to the callback; a null result is dropped with no callback
     * and no notice.
     */
    private suspend fun fetchAndReport() {
        val reader = second as (Any?, Any?, Any?) -> Any?
        val text = withContext(
            Dispatchers.IO,
            ReadTask(reader, third as String, fourth as Uri, null, 15),
        ) as String?
        if (text != null) {
            (first as (Any?) -> Any?)(text)
        }
    }

    /**
     * A cache hit skips the background load; either way the value is a pair of the third slot's
     * string and the icon.
     */
    private suspend fun produceCachedValue(scope: ProduceStateScope<Any?>) {
        val request = second as IconRequest
        val icon = IconCache.entries.get(IconCache.keyOf(request)) as IconResult?
            ?: withContext(Dispatchers.Default, BackgroundLoad(fourth as Context, request, null, 22)) as IconResult
        scope.value = Pair(third as String, icon)
    }

    /**
     * Runs on the caller's context; the state changes only after the check returns.
     */
    private suspend fun loadBooleanState() {
        val state = fourth as MutableState<Boolean>
        val checker = second as TrackChecker
        state.value = checker.isAvailable(third as String)
    }

    /**
     * Collects player events into a throttling collector that shares the given LongRef; it returns
     * only by cancellation or error.
     */
    private suspend fun collectUntilCancelled(): Nothing {
        val session = first as PlayerSession
        val collector = ThrottledCollector(6, second as Ref.LongRef, third as Context, fourth as String)
        session.events.collect(collector)
    }

    /**
     * Runs kind 25 each time the owner reaches STARTED and cancels it when the owner drops below
     * that state.
     */
    private suspend fun launchWhenStarted() {
        // Created outside repeatOnLifecycle, so every restart of the inner action shares this
        // value, which starts at -3500.
        val lastShown = Ref.LongRef()
        lastShown.element = -3500L
        val owner = first as LifecycleOwner
        owner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ActionContinuation(second as PlayerSession, lastShown, third as Context, fourth as String, 25)
                as suspend CoroutineScope.() -> Unit,
        )
    }

    /**
     * Marks the state as PhotoSaved when the repository reports success; otherwise shows a notice.
     */
    private suspend fun pickPhoto() {
        val canvas = first as CanvasRepository
        val saved = canvas.savePhoto(second as String, third as String)
        if (saved) {
            (fourth as MutableState<Any?>).value = PhotoSaved
        } else {
            Notices.show(R.string.calvivio_canvas_notice_photo_failed)
        }
    }

    /**
     * Publishes whatever the repository loads for the item's id as the produce-state value.
     */
    private suspend fun produceValue(scope: ProduceStateScope<Any?>) {
        val canvas = third as CanvasRepository
        scope.value = canvas.load((fourth as CanvasItem).id)
    }

    /**
     * Runs the search, then either shows a failure notice for a null result or wraps the list in
     * AudioResults.
     */
    private suspend fun searchAudio() {
        val search = first as AudioSearch
        val results = search.search(second as String) as List<Any?>?
        val searching = third as MutableState<Boolean>
        // Cleared before the result is checked, so the searching flag resets on both the success
        // path and the failure path.
        searching.value = false
        if (results == null) {
            Notices.show(R.string.calvivio_audio_search_failed)
        } else {
            (fourth as MutableState<Any?>).value = AudioResults(results)
        }
    }
}
