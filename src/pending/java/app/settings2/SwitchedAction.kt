/*
 * Runs one of ten deferred UI actions, picked by the integer kind given at construction, using up
 * to six values that callers store in the untyped fields before invoking it. Each branch of invoke
 * casts those fields back to the types it expects, updates Compose state, and often hands longer
 * work to a coroutine or a callback. The branches clear or set dialog and progress flags, launch
 * coroutines, bind an app widget through AppWidgetManager, filter and pick list items, and apply
 * screensaver dim and music settings. The fields must hold what the chosen kind reads, or the
 * casts throw ClassCastException.
 */
package app.settings2

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetProviderInfo
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.DeviceStats
import app.canvas.JarnCanvasPage as CanvasPage
import app.canvas.CanvasPickSelection
import app.canvas.CanvasTouchState
import app.canvas.FolderAdder
import app.canvas.NeedsPermission
import app.canvas.PageLoader
import app.canvas.PageWidget
import app.canvas.WidgetBindFailed
import app.canvas.WidgetProviderInfo
import app.data.PreferencesRepository
import app.esde2.GameFolder
import app.emulator.GameFolderRepository
import app.jingle.model.IconPack
import app.importer.ImportRepository
import app.canvas2.LauncherRepository
import app.launcher2.Action
import app.launcher2.InProgress
import app.systems2.TextHighlightLambda
import app.launcher4.IconPackLoader2
import app.network.FolderRemovalEffect
import app.power.ViewModelState
import app.prefs.GameInfo
import app.prefs.MusicContext
import app.prefs.ScreensaverBehavior
import app.faq.JarnCrashEntry as CrashEntry
import app.pritenex.EditorViewModel
import app.pritenex.PriteNexViewModel
import app.pritenex.SearchHolder
import app.shell.NoticePoster
import app.ui.ActionHandler2
import app.settings2.NoticeDialogLambda
import app.coroutine.SuspendLambda2
import app.ui.dialog.StateSetter
import app.util2.CommonUtils
import coil.ImageLoader
import brian.home.MainActivity
import brian.home.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action whose behaviour is selected by [kind]; the captured values are kept in the untyped fields.
 */
class SwitchedAction(val kind: Int) : () -> Any? {
    /**
     * Each slot's meaning depends on kind: kind 0 reads viewModel as a DateLayerInfo, while kind 6
     * reads it as a nullable canvas page. Callers fill the slots after choosing a kind, except for
     * the secondary constructor, which fills them for kind 6.
     */
    var viewModel: Any? = null
    var target: Any? = null
    var scope: Any? = null
    var holder: Any? = null
    var loader: Any? = null
    var extra: Any? = null

    /**
     * Stores the six values in the order that the kind 6 branch casts them back, so changing
     * either side alone breaks those casts.
     */
    constructor(
        page: CanvasPage?,
        touch: CanvasTouchState,
        onSelect: (Any?) -> Any?,
        repo: LauncherRepository,
        pageLoader: PageLoader,
        folderAdder: FolderAdder,
    ) : this(6) {
        viewModel = page
        target = touch
        scope = onSelect
        holder = repo
        loader = pageLoader
        extra = folderAdder
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        var result: Any? = null
        val unit = Unit
        // Each branch returns Unit directly, and the shared result variable is used only in kind
        // 1. Any kind outside 0 to 9 reaches the else branch.
        when (kind) {
            0 -> {
                val layer = viewModel as DateLayerInfo
                val folder = target as GameFolder
                val ioScope = scope as CoroutineScope
                val held = holder as MutableState<Any?>
                val listState = loader as State<List<GameFolder>>
                val repo = extra as GameFolderRepository
                // Closes the dialog and the active menu before the removal is recorded, so the
                // folder's options are gone before the repository coroutine starts.
                held.value = null
                layer.activeMenu.value = null
                val treeUri: String = folder.treeUri
                // indexOf yields -1 when the folder is no longer in the list, and that -1 is
                // stored unchanged in the removal info.
                val indexOf = listState.value.indexOf(folder)
                val info = FolderRemoval()
                info.treeUri = treeUri
                info.index = indexOf
                // Publishes pendingRemoval before the launch so the UI can reflect it at once. The
                // coroutine receives the repository, folder and layer to carry the removal out.
                layer.pendingRemoval.value = info
                ioScope.launch(block = FolderRemovalEffect(repo, folder, layer, null, 3))
                return unit
            }
            // When the saved behaviour is ShowAll, nothing happens and Unit is returned. Any other
            // behaviour starts the screensaver steps below.
            1 -> {
            val settings = viewModel as PreferencesRepository
            val activity = target as MainActivity
            val onDone = scope as (Any?) -> Unit
            val holderState = holder as SearchHolder
            val onAction = loader as (Any?) -> Unit
            val viewModelLive = extra as ViewModelState
                val current = settings.preferences.value
                val mode = current.screensaverBehavior
                val showAll = ScreensaverBehavior.ShowAll
                if (mode != showAll) {
                    // Dismisses the current presentation and releases input before onDone(true)
                    // runs, so both are torn down before callers react.
                    activity.appGraph().managers.presentationHolder.dismissCurrent()
                    activity.appGraph().managers.inputController.release()
                    val yes: Boolean = true
                    onDone.invoke(yes)
                    // Reads the behaviour again from the holder's repository after onDone has run,
                    // so a change made by that callback is seen here.
                    val other = holderState.repository
                    val after = other.preferences.value.screensaverBehavior
                    if (after != showAll) {
                        holderState.prepare()
                        val useAlternate = holderState.useAlternateDim
                        val dist = other.preferences
                        var dim: Float = if (useAlternate) dist.value.alternateDimAmount() else dist.value.dimAmount()
                        // Ordinals 0 and 2 override the stored dim with 0.7. Ordinals 1 and 3 keep
                        // the preference value, which comes from the alternate setting when
                        // useAlternateDim is set. Example: ordinal 3 with a dimAmount of 0.4
                        // leaves dim at 0.4.
                        when (after.ordinal) {
                            0 -> dim = 0.7f
                            1 -> {}
                            2 -> dim = 0.7f
                            3 -> {}
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val wallpaperState = holderState.state
                        // copy keeps the other wallpaper fields and marks the screensaver active
                        // together with the new dim.
                        wallpaperState.value = wallpaperState.value.copy(dimAmount = dim, screensaverActive = true)
                        val music = holderState.musicManager
                        // Music stops when it is disabled globally or for the screensaver.
                        // Otherwise the screensaver track plays, and a null track leaves playback
                        // as it was.
                        if (!music.isMusicEnabled()) {
                            Log.d("MusicManager", "Music disabled globally")
                            music.stop()
                        } else if (!music.repository.preferences.value.screensaverMusicEnabled) {
                            Log.d("MusicManager", "Screensaver music disabled")
                            music.stop()
                        } else {
                            val track = music.trackFor(MusicContext.SCREENSAVER)
                            if (track != null) {
                                music.play(track)
                            }
                        }
                    }
                    // onAction(false) runs whenever the first behaviour was not ShowAll, whether
                    // or not the dim and music step ran.
                    onAction.invoke(false)
                    // PowerOff is tested against the behaviour read before onDone, not the one
                    // read again afterwards. The flag is written only while it is still false.
                    if (mode == ScreensaverBehavior.PowerOff) {
                        val powerOff = viewModelLive.powerOffRequested
                        if (!powerOff.value) {
                            powerOff.value = yes
                        }
                    }
                }
                result = unit
                return result
            }
            // Calls vm.runSearch with the game's search key when either source preference is on.
            // With both sources off, it only sets the flag.
            2 -> {
                val vm = viewModel as PriteNexViewModel
                val game = target as GameInfo
                val flag = holder as MutableState<Any?>
                val scopeRef = scope as CoroutineScope
                val loaderRef = loader as ImageLoader
                val searchVm = extra as EditorViewModel
                val value = vm.repository.preferences.value
                if (value.primarySourceEnabled || value.secondarySourceEnabled) {
                    // Puts the scope, image loader, editor and game into a kind 23
                    // NoticeDialogLambda, which runSearch receives as its callback.
                    val block = NoticeDialogLambda(23)
                    block.scope = scopeRef
                    block.imageLoader = loaderRef
                    block.editor = searchVm
                    block.game = game
                    vm.runSearch(CommonUtils.searchKeyOf(game), block)
                } else {
                    flag.value = true
                }
                return unit
            }
            3 -> {
                val scopeRef = scope as CoroutineScope
                val flag = holder as MutableState<Any?>
                val state = viewModel as MutableState<Any?>
                val repo = target as ImportRepository
                val game = loader as Action
                val uri = extra as Uri
                // Clears the dialog flag and sets the state to InProgress before launching, so
                // progress shows before the coroutine first runs. The coroutine receives that same
                // state.
                flag.value = null
                state.value = InProgress
                scopeRef.launch(block = SuspendLambda2(repo, game, uri, state, null))
                return unit
            }
            4 -> {
                val key = viewModel as String
                val vm = target as EditorViewModel
                val loaderRef = extra as ImageLoader
                val scopeRef = scope as CoroutineScope
                val state = loader as State<Boolean>
                val flag = holder as MutableState<Any?>
                // Does nothing when the state is already true. Otherwise it launches only while
                // the editor is not busy, so a repeated trigger during work starts no second job.
                if (!state.value) {
                    // A kind 27 StateSetter wraps flag and is handed to the coroutine.
                    val setter = StateSetter(27)
                    setter.state = flag
                    if (!vm.isBusy.value) {
                        scopeRef.launch(block = TextHighlightLambda(loaderRef, vm, key, setter, null, 4))
                    }
                }
                return unit
            }
            // Binds an app widget for the given provider, reusing the requested id when one is
            // passed. The outcome goes to onResult, becomes a permission request, or shows a
            // failure notice.
            5 -> {
                val service = viewModel as LauncherRepository
                val info = target as WidgetProviderInfo
                val requested = scope as Int?
                val onResult = loader as (Any?) -> Unit
                val flag = holder as MutableState<Any?>
                val launcher = extra as ActivityResultLauncher<Intent>
                val widgetManager = service.widgetManager
                val spanY = info.spanY
                val spanX = info.spanX
                // Searches linearly for the installed provider whose flattened component name
                // equals info.providerName. An empty list or no match leaves candidate null.
                val installedProviders = widgetManager.appWidgetManager().installedProviders
                val iterator = installedProviders.iterator()
                var candidate: Any? = null
                do {
                    if (!iterator.hasNext()) {
                        candidate = null
                        break
                    }
                    candidate = iterator.next()
                } while ((candidate as AppWidgetProviderInfo).provider.flattenToString() != info.providerName)
                val providerInfo = candidate as AppWidgetProviderInfo?
                var outcome: Any? = WidgetBindFailed
                // Bind the widget directly, or prepare the permission request when binding is not allowed.
                run bind@ {
                    if (providerInfo != null) {
                        // The host is used here only to check, allocate or delete widget ids.
                        val host = AppWidgetHost(widgetManager.context, 1024)
                        if (requested != null) {
                            // A requested id that the host does not list counts as stale and fails
                            // the bind, as does a lookup that throws. Example: requested 42 with
                            // host ids [7, 9] gives WidgetBindFailed.
                            val stale = runCatching {
                                val ids = host.appWidgetIds
                                !ids.contains(requested)
                            }.getOrDefault(true)
                            if (stale) {
                                outcome = WidgetBindFailed
                                return@bind
                            }
                        }
                        val widgetId: Int
                        if (requested != null) {
                            widgetId = requested
                        } else {
                            // Without a requested id, a new one is allocated. An exception during
                            // allocation becomes WidgetBindFailed instead of propagating.
                            val allocated = runCatching { host.allocateAppWidgetId() }.getOrNull()
                            if (allocated == null) {
                                outcome = WidgetBindFailed
                                return@bind
                            }
                            widgetId = allocated
                        }
                        // The bind call has three outcomes. True gives a PageWidget. False means
                        // the user must grant permission through the APPWIDGET_BIND intent. An
                        // exception fails the bind.
                        val bindAttempt = runCatching {
                            widgetManager.appWidgetManager().bindAppWidgetIdIfAllowed(widgetId, providerInfo.provider)
                        }
                        val bindFailed = bindAttempt.isFailure
                        if (bindAttempt.getOrNull() == true) {
                            outcome = PageWidget(widgetId, spanX, spanY)
                        } else if (!bindFailed) {
                            // newlyAllocated records whether the id came from allocation here
                            // rather than from the caller.
                            val newlyAllocated = requested == null
                            val intent = Intent("android.appwidget.action.APPWIDGET_BIND")
                                .putExtra("appWidgetId", widgetId)
                                .putExtra("appWidgetProvider", providerInfo.provider)
                            outcome = NeedsPermission(widgetId, spanX, spanY, newlyAllocated, intent)
                        } else {
                            // Only an id allocated in this call is deleted on failure; a
                            // caller-supplied id is left in place.
                            if (requested == null) {
                                runCatching { host.deleteAppWidgetId(widgetId) }
                            }
                            outcome = WidgetBindFailed
                        }
                    } else {
                        outcome = WidgetBindFailed
                    }
                }
                val bindOutcome = outcome
                if (bindOutcome is PageWidget) {
                    onResult.invoke(bindOutcome)
                } else if (bindOutcome is NeedsPermission) {
                    // The pending request is stored in flag before the launch. If launching
                    // throws, flag is cleared, the pending widget is discarded and the failure
                    // notice shows.
                    flag.value = bindOutcome
                    val launched = runCatching { launcher.launch(bindOutcome.intent) }
                    if (launched.isFailure) {
                        flag.value = null
                        widgetManager.discardPending(bindOutcome)
                        NoticePoster.show(R.string.calvivio_canvas_notice_widget_failed)
                    }
                } else {
                    // Any outcome other than the three expected ones throws. WidgetBindFailed only
                    // shows the failure notice.
                    if (bindOutcome != WidgetBindFailed) {
                        throw NoWhenBranchMatchedException()
                    }
                    NoticePoster.show(R.string.calvivio_canvas_notice_widget_failed)
                }
                return unit
            }
            6 -> {
                val page = viewModel as CanvasPage?
                val touch = target as CanvasTouchState
                val onSelect = scope as (Any?) -> Unit
                val repo = holder as LauncherRepository
                val loaderRef = loader as PageLoader
                val addFolder = extra as FolderAdder
                // Acts only when a page is present and a grab is active. The kind 18 handler gets
                // the repository, page, loader, folder adder and grab, and applyGrab receives it
                // together with onSelect.
                if (page != null) {
                    val grab = touch.activeGrab()
                    if (grab != null) {
                        val block = ActionHandler2(18)
                        block.repository = repo
                        block.page = page
                        block.pageLoader = loaderRef
                        block.folderAdder = addFolder
                        block.grab = grab
                        touch.applyGrab(onSelect, block)
                    }
                }
                return unit
            }
            // Adds the items the predicate rejects to the existing selection, keyed by keyOf and
            // capped by the optional limit, then publishes the result and may call done.
            7 -> {
            val items = viewModel as List<Any?>
            val predicate = target as (Any?) -> Boolean
            val pick = scope as CanvasPickSelection
            val keyOf = holder as (Any?) -> Any?
            val onMap = loader as (Any?) -> Unit
            val done = extra as () -> Unit
                // Keeps only items for which the predicate returns false, in their original order.
                val list = ArrayList<Any?>()
                for (item in items) {
                    if (!predicate.invoke(item)) list.add(item)
                }
                val limit = pick.limit
                val map = LinkedHashMap(pick.picked)
                val size = list.size
                var index = 0
                while (index < size) {
                    val item = list[index]
                    index++
                    if (limit != null && map.size >= limit) break
                    map.putIfAbsent(keyOf.invoke(item) as String, item)
                }
                // The loop worked on a copy, so pick.picked itself is not changed by it.
                val picked = CanvasPickSelection.withPicked(pick, map)
                onMap.invoke(picked)
                if (list.isEmpty()) return unit
                val count = list.size
                var next = 0
                var key: String
                // done runs only when some kept item's key is missing from the new selection, as
                // for the two skipped candidates in the limit example. If every key was picked, or
                // nothing was kept, done is not called.
                do {
                    if (next >= count) return unit
                    val candidate = list[next]
                    next++
                    key = keyOf.invoke(candidate) as String
                } while (picked.picked.containsKey(key))
                done.invoke()
                return unit
            }
            // Hands the loader, pack, both callbacks and the flag to a coroutine without changing
            // any state first.
            8 -> {
                val scopeRef = scope as CoroutineScope
                val loaderRef = viewModel as IconPackLoader2
                val pack = target as IconPack
                val onIcon = loader as () -> Any?
                val onDone = extra as (Any?) -> Unit
                val flag = holder as MutableState<Any?>
                scopeRef.launch(block = SuspendLambda2(loaderRef, pack, onIcon, onDone, flag, null, 16))
                return unit
            }
            9 -> {
                val crash = viewModel as CrashEntry?
                val busy = holder as MutableState<Any?>
                val error = target as MutableState<Any?>
                val scopeRef = scope as CoroutineScope
                val device = loader as DeviceStats
                val flag = extra as MutableState<Any?>
                // busy and error are reset even when crash is null. The coroutine starts only when
                // a crash entry is present.
                busy.value = false
                error.value = null
                if (crash != null) {
                    scopeRef.launch(block = TextHighlightLambda(device, crash, flag, null, 19))
                }
                return unit
            }
            else -> {
                // Any other kind calls block with both state values, the time value, and the
                // counter only when the time is not null, then calls onDone. Example: a null time
                // gives block(mode, settings, null, null).
                val block = viewModel as (Any?, Any?, Long?, Int?) -> Unit
                val onDone = target as () -> Unit
                val mode = holder as State<Any?>
                val settings = scope as State<Any?>
                val timeState = loader as State<Long?>
                val counter = extra as MutableIntState
                block.invoke(mode.value, settings.value, timeState.value, if (timeState.value != null) counter.intValue else null)
                onDone.invoke()
                return unit
            }
        }
    }
}
