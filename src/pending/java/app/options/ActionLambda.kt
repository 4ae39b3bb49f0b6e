/*
 * Packs many small UI and background callbacks into one zero-argument function object. The
 * constructor stores up to four untyped arguments and an action id, and invoke() switches on that
 * id, casts the arguments to the types that case expects and runs it. Most cases update Compose
 * state, write preferences or launch coroutines on a scope they are given, using task objects that
 * carry their own numeric selector. The arguments are read only when invoke() runs, so the var
 * fields can be reassigned between calls, and a wrong type or a null cast to a non-null type
 * throws. Cases 3 and 9 return a value other than Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.options

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import androidx.work.impl.foreground.SystemForegroundService
import app.canvas.CanvasLayoutChange
import app.canvas.JarnCanvasRssItem as CanvasRssItem
import app.canvas.CanvasSelection
import app.canvas.CanvasTileMoveEntry
import app.canvas.CanvasTouchState
import app.canvas.PageLoader
import app.canvas3.CanvasViewModel
import app.colors.ColorEntryUpdate
import app.colors.ColorPreferenceStore
import app.launcher.LauncherUtils
import app.launcher.SetupPreferences
import app.coroutines.ColorScheme
import app.coroutines.SuspendActionTask
import app.di.AppEntryPoint
import app.emulator.GameFolderRepository
import app.emulator.RomLoadCoroutine
import app.esde.AppUtils
import app.faq.JarnFaqSnippet
import app.faq.ListStateLoader
import app.filecache.CacheKey
import app.filecache.JarnThemeEntry
import app.filecache.ReferenceLoader
import app.filecache.ResourceCache
import app.filecache.ThemeSource
import app.grid.GridCallbackHolder
import app.help.LayoutResult
import app.launcher.model.LauncherEntry
import app.launcher.model.WidgetTargetItem
import app.launcher2.LauncherMode
import app.launcher4.AppRepository
import app.launcher4.FilterItem
import app.launcher4.OnboardingManager
import app.launcher4.PowerSettingsState
import app.launcher4.RecentlyPlayedEntry
import app.launcher4.ScreenDependencies
import app.layout.ReadResult
import app.library.GameDbAction
import app.library5.JarnLibraryGame as LibraryGame
import app.library5.SortOrder
import app.library5.ThemeSpecHolder
import app.providers.AppViewModel
import app.network.FolderRemovalEffect
import app.canvas2.LauncherRepository
import app.systems2.JarnManagedSystem
import app.systems2.SystemStatus
import app.theme4.EsdeThemeFolder
import app.ui.ComposeScreenLambda2
import app.ui.SuspendActionWrapper
import app.ui.SuspendTask2
import app.ui.SuspendTask3
import app.pritenex.PriteNexViewModel
import canvas.ui.CanvasGestureState
import canvas.ui.launchPriteNex
import canvas.ui.setPanelVisible
import canvas.ui.widgetSpan
import coil.ImageLoader
import dagger.hilt.android.EntryPointAccessors
import dock.DockApp
import brirevan.helpers.CoroutineUtils
import java.lang.invoke.VarHandle
import java.util.UUID
import brian.home.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import ui.frontend.applyOrder
import androidx.work.impl.WorkerWrapper
import androidx.compose.material3.SheetState
import androidx.compose.animation.core.MutableTransitionState
import androidx.work.impl.utils.newWakeLock

/**
 * The meaning of each of the four argument slots depends entirely on actionId. The same slot holds
 * a scope in one case and a Context or repository in another, so a caller must fill the slots in
 * the order the chosen case reads them.
 */
class ActionLambda(
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField var thirdArg: Any?,
    @JvmField var fourthArg: Any?,
    val actionId: Int
) : () -> Any? {

    /**
     * Leaves all four slots null. Every case casts at least one slot to a non-null type, so the
     * slots must be assigned before invoke() runs, or that cast throws.
     */
    constructor(actionId: Int) : this(
        firstArg = null,
        secondArg = null,
        thirdArg = null,
        fourthArg = null,
        actionId = actionId
    )

    /**
     * Returns Unit for nearly every id. Case 3 returns null, and case 9 returns a cached or newly
     * built theme entry, which may be null. Any id not listed falls through to the sort-cycling
     * branch.
     */
    override fun invoke(): Any? {
        // These shared locals hold each case's result. Their defaults matter: case 0xE writes
        // newGameSortStored3 back to the counter even when no branch set it, which resets the
        // counter to 0.
        var newGameSortStored3 = 0
        var newGameSortStored2: Map<*, *>? = null
        var newGameSortStored: Any? = null
        when (this.actionId) {
            0 -> {
                val scope = firstArg as CoroutineScope
                val onClick = secondArg as Function0<*>
                val onDismissSheet = thirdArg as AppActions
                val selection = fourthArg as String
                // launch only schedules the task, so onClick runs at once rather than after the
                // task finishes.
                scope.launch(block = SuspendActionTask(onDismissSheet, selection, null, 6))
                onClick.invoke()
            }

            1 -> {
                val focus = firstArg as FocusRequester
                val onDismissSheet = thirdArg as AppActions
                val options = secondArg as JarnAppOptionsTarget
                val draft = fourthArg as MutableState<JarnAppOptions>
                focus.requestFocus()
                // The custom label is cleared in two places, the stored label for the package and
                // the local draft's customName, so the open editor agrees with what was saved.
                onDismissSheet.setAppLabel(options.packageName, null)
                draft.value = (draft.value as JarnAppOptions).copy(customName = null)
            }

            2 -> {
                val focusManager = firstArg as FocusRegistry
                val recents = secondArg as List<*>
                val app = thirdArg as DockApp
                val scope = fourthArg as MutableState<Any?>
                val retx = app.packageName
                val index2 = recents.indexOf(retx)
                // Falls back to the dock app's own package name when no neighbour is found in the
                // recents list, so setQuery always receives a non-null string.
                val componentNameToString = LayoutHelper.findNeighbor(retx, recents, index2) ?: retx
                focusManager.setQuery(componentNameToString)
                // Clearing this state afterwards closes whatever UI the state drives once the
                // query has been set.
                scope.value = null
            }

            3 -> {
                val caretRectForPosition = firstArg as m4.l_2
                val layoutResult = secondArg as UUID
                val intersects = thirdArg as c4.m_2
                val context = fourthArg as Context
                val string = layoutResult.toString()
                val workSpec = caretRectForPosition.c.h(string)
                // The UUID's string form is the lookup key both here and in the synchronized block
                // below. A missing result, or one whose state reports finished, ends the call with
                // an exception before any service is started.
                if (workSpec == null || workSpec.b.isFinished()) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                } else {
                    val processor = caretRectForPosition.b
                    // Moves the already enqueued worker into a foreground service
                    synchronized(processor.k_2) {
                        c4.t_2.d().e(d4.e_2.l, "Moving WorkSpec ($string) to the foreground")
                        val worker = processor.g.remove(string) as WorkerWrapper?
                        if (worker != null) {
                            if (processor.a == null) {
                                // The wake lock is created and acquired only when none is held
                                // yet, so repeated calls do not stack acquisitions.
                                val wakeLock = newWakeLock(processor.b, "ProcessorForegroundLck")
                                processor.a = wakeLock
                                wakeLock.acquire()
                            }
                            // The worker is moved from one map to the other under the same lock,
                            // so it is never in both or in neither while another thread holds the
                            // lock.
                            processor.f.put(string, worker)
                            val foregroundIntent = k4.a_2.b(processor.b, h7.m_2.x(worker.a), intersects)
                            processor.b.startForegroundService(foregroundIntent)
                        }
                    }
                    val id = h7.m_2.x(workSpec)
                    // After the move, a second explicit intent sends the notification id, the
                    // foreground service type, the notification itself and the work id and
                    // generation to SystemForegroundService under the "ACTION_NOTIFY" action.
                    val serviceIntent = Intent(context, SystemForegroundService::class.java)
                    serviceIntent.action = "ACTION_NOTIFY"
                    serviceIntent.putExtra("KEY_NOTIFICATION_ID", intersects.a)
                    serviceIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", intersects.b)
                    serviceIntent.putExtra("KEY_NOTIFICATION", intersects.c)
                    serviceIntent.putExtra("KEY_WORKSPEC_ID", id.a)
                    serviceIntent.putExtra("KEY_GENERATION", id.b)
                    context.startService(serviceIntent)
                }
                // Unlike the other cases, this one returns null instead of Unit.
                return null
            }

            4 -> {
                val create = firstArg as List<*>
                val allGrants = secondArg as List<*>
                val shouldShow = thirdArg as MutableState<Any?>
                val size = fourthArg as MutableState<Any?>
                // The reordered list goes into shouldShow and the second state is cleared, so both
                // change in the same call.
                val r = applyOrder(create, allGrants)
                shouldShow.value = r
                size.value = null
            }

            5 -> {
                val granted = firstArg as JarnManagedSystem
                val param1 = secondArg as GameFolderRepository
                val param2 = thirdArg as ColorPreferenceStore?
                val appId = fourthArg as MutableState<Boolean>
                val systemId = granted.id
                // The bound method reference is invoked at once with the system id, which resets
                // that system's appearance in the folder repository.
                val gameDbAction: (String) -> Unit = param1::resetAppearance
                gameDbAction.invoke(systemId)
                // The colour store is optional. When it is present, an update with the system id
                // as key and a null colour is sent, which clears any saved colour for that system.
                if (param2 != null) {
                    val colorEntryUpdate = ColorEntryUpdate(0)
                    colorEntryUpdate.key = systemId
                    colorEntryUpdate.color = null
                    // The store-store fence keeps the writes to key and color from being reordered
                    // after the store that publishes the update object.
                    VarHandle.storeStoreFence()
                    param2.update(colorEntryUpdate)
                }
                appId.value = false
            }

            6 -> {
                val param1 = firstArg as GameFolderRepository
                val param2 = secondArg as JarnManagedSystem
                val param3 = thirdArg as MutableState<Any?>
                val systemId = fourthArg as MutableState<Boolean>
                val folderId = param2.id
                val loadEntries = param1.loadEntries(folderId)
                // Every saved tree URI for this folder is removed before the rescan starts, so the
                // scan does not see stale grants.
                for (uri in loadEntries) {
                    AppUtils.removeSafTreeUri(param1.store, uri as String)
                }
                param1.scanner.launch(block = RomLoadCoroutine(param1, folderId, null, 0))
                val update = param1.refreshTrigger
                // A compare-and-set loop increments the refresh trigger, so concurrent increments
                // are not lost. For example, if another thread changes the value from 4 to 5
                // first, the failed CAS rereads 5 and then stores 6.
                while (true) {
                    val current = update.value
                    val next = current + 1
                    if (update.compareAndSet(current, next)) break
                }
                // The status is set to Ready at once, without waiting for the launched scan
                // coroutine.
                param3.value = SystemStatus.Ready
                systemId.value = false
            }

            7 -> {
                val param1 = firstArg as CoroutineScope
                val param2 = secondArg as ImageLoader
                val param3 = thirdArg as PriteNexViewModel
                val targetIndex = fourthArg as MutableState<Boolean>
                // The wrapper holds the flag state so that the launched task can update it later.
                // The fence that follows publishes that field write before the wrapper is handed
                // to another coroutine.
                val index = ComposeScreenLambda2(8).also { it.state = targetIndex }
                VarHandle.storeStoreFence()
                // While a scan is already running, no new task is launched, so a second tap has no
                // effect.
                if (param3.scanningLiveData.state.value as Boolean) return Unit
                param1.launch(block = FolderRemovalEffect(param2, param3, index, null, 25))
                return Unit
            }

            8 -> {
                val param1 = firstArg as CoroutineScope
                val param2 = secondArg as ImageLoader
                val param3 = thirdArg as PriteNexViewModel
                val tab = fourthArg as String
                // Same task type as case 7 but with a different selector, and the tab string is
                // passed instead of a state wrapper. This case also does not check whether a scan
                // is running.
                param1.launch(block = FolderRemovalEffect(param2, param3, tab, null, 26))
            }

            9 -> {
                val param1 = firstArg as ResourceCache
                val param2 = secondArg as CacheKey
                val param3 = thirdArg as EsdeThemeFolder
                val nav = fourthArg as Ref.ObjectRef<Any?>
                // The resource is read first and its resolved form is written into the caller's
                // ref, so the ref is set even when a cached entry is returned below.
                val result = ResourceCache.getResource(param1, param2, param3)
                nav.element = ResourceCache.resolveCached(param1, param2, result)
                val cached = synchronized(param1.lock) {
                    param1.results[param2]
                }
                // A cached result is reused only when it holds an entry
                if (cached != null) {
                    // A cached result is reused only when it holds an entry. A stored
                    // Result.success(null) or a failure falls through to a rebuild.
                    val cachedEntry = cached.getOrNull()
                    if (cachedEntry != null) return cachedEntry
                }
                // Only a ReadResult yields a theme entry. Any other result leaves
                // newGameSortStored null, so success(null) is cached and null is returned.
                val readResult = result as? ReadResult
                if (readResult != null) {
                    val spec = param1.previewLoader(readResult)
                    // The entry id is built from the folder path, so two folders at different
                    // paths never share an id.
                    val previewKey = "esde-preview:" + param3.folder.path
                    val description = param3.folder
                    val themeSpec = spec.themeSpec
                    newGameSortStored = JarnThemeEntry(
                        id = previewKey,
                        source = ThemeSource.Imported,
                        theme = ThemeSpecHolder(
                            spec = themeSpec,
                            labels = emptyMap()
                        ),
                        forceDarkSystemBars = !themeSpec.palette.isDark,
                        sourceDocument = description
                    )
                }
                // The write takes the same lock as the read above. The read and the write are
                // separate critical sections, so two callers can both miss the cache and both
                // build an entry.
                synchronized(param1.lock) {
                    param1.results[param2] = Result.success(newGameSortStored as JarnThemeEntry?)
                }
                return newGameSortStored
            }

            0xA -> {
                val diff = firstArg as Function2<Set<*>, Set<*>, Unit>
                val currentObservableSet = secondArg as Set<*>
                val initialised = thirdArg as MutableState<Set<*>>
                val added = fourthArg as MutableState<Boolean>
                // An empty initial set only raises the added flag, and no diff is reported.
                // Otherwise diff receives the removed items, then the added ones. For example,
                // initial {a, b} and current {b, c} give diff({a}, {c}). The initial state itself
                // is not updated here.
                if (initialised.value.isEmpty()) {
                    added.value = true
                } else {
                    diff.invoke(
                        initialised.value.minus(currentObservableSet),
                        currentObservableSet.minus(initialised.value)
                    )
                }
                return Unit
            }

            0xB -> {
                val context = secondArg as Activity?
                val scope = firstArg as CoroutineScope
                val adapter = thirdArg as LauncherRepository
                val activity = fourthArg as CanvasRssItem
                // With no Activity, nothing is launched and the call still returns Unit.
                if (context != null) {
                    scope.launch(block = ReferenceLoader(adapter, context, activity, null, 3))
                }
                return Unit
            }

            0xC -> {
                val param1 = firstArg as PageLoader
                val param2 = secondArg as CanvasSelection?
                val param3 = thirdArg as Function1<Any?, Unit>
                val panState = fourthArg as CanvasTouchState
                val activeOrientation = param2?.layout
                // The default tiles are the current layout's arrangement for its active
                // orientation. With no selection or no layout, an empty map is used, so the
                // comparisons below still work.
                val defaultTiles: Map<*, *>? = if (activeOrientation == null) {
                    null
                } else {
                    activeOrientation.arrangementFor(activeOrientation.activeOrientation)
                }
                val bufferedEntry = defaultTiles ?: emptyMap<Any?, Any?>()
                val bufferedCallback = GridCallbackHolder(3).also { it.callback = param3 }
                VarHandle.storeStoreFence()
                // With no finished page pending, the call returns before the job, the page state
                // or the target are touched.
                val completedPage = param1.getPage() ?: return Unit
                val launcher = param1.target
                val state = param1.job

                // The pending job and all page bookkeeping are cleared before the page is
                // dispatched, so a later call cannot see this page again.
                state?.cancel(null)
                param1.job = null
                param1.pageState.value = null
                param1.target = null

                when {
                    completedPage is CanvasTileMoveEntry && launcher != null -> {
                        val completedPage = completedPage as CanvasTileMoveEntry
                        // UNDISPATCHED starts the task on the current thread right away and runs
                        // it until its first suspension, before this invoke returns.
                        param1.scope.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = SuspendTask2(completedPage, param1, launcher, bufferedCallback, null, 14)
                        )
                    }

                    completedPage is CanvasLayoutChange && launcher != null -> {
                        val completedPage = completedPage as CanvasLayoutChange
                        val key = completedPage.pageIndex
                        val after = completedPage.after
                        val before = completedPage.before
                        // The change counts as contracted when either the after or the before
                        // arrangement matches every default tile. Only then, and only if the two
                        // differ, is the stored layout rolled back to before.
                        val didContract = LauncherUtils.allEntriesMatch(after, bufferedEntry) ||
                            LauncherUtils.allEntriesMatch(before, bufferedEntry)
                        if (didContract && before != after) {
                            launcher.repository.updateLayout(key, completedPage.orientation, before)
                        }
                        // A newly added tile is opened whether or not the layout was rolled back.
                        completedPage.addedTileId?.let { nav ->
                            param1.open(launcher, key, nav)
                        }
                        newGameSortStored2 = if (didContract) before else null
                    }
                }
                // A page that is not a layout change, or a layout change that did not contract,
                // leaves newGameSortStored2 null, so the pan state's override map is left as it
                // was.
                if (newGameSortStored2 != null) {
                    panState.setOverrideMap(newGameSortStored2)
                }
                return Unit
            }

            0xD -> {
                val store = firstArg as PowerSettingsState
                val param2 = secondArg as Function0<*>
                val param3 = thirdArg as Function1<Any?, Unit>
                val param4 = fourthArg as State<Boolean>
                // The flag read before the toggle decides the branch. Turning the setting on runs
                // param2; turning it off clears the store and passes false to param3.
                val isSelected = param4.value
                store.setEnabled(!isSelected)
                if (!isSelected) {
                    param2.invoke()
                } else {
                    store.clear()
                    param3.invoke(false)
                }
                return Unit
            }

            0xE -> {
                val context = firstArg as Context
                val filter = secondArg as FilterItem
                val trail = thirdArg as Function1<Any?, Unit>
                val state = fourthArg as MutableIntState
                val next = state.intValue
                if (filter.isUnlocked()) {
                    // The toast duration values 0 and 1 are Toast.LENGTH_SHORT and
                    // Toast.LENGTH_LONG. An already unlocked filter keeps the current count.
                    Toast.makeText(context, context.getString(R.string.floaty_mode_already_unlocked), 0).show()
                    newGameSortStored3 = next
                } else {
                    val step = next + 1
                    // The remaining-taps hint is clamped at 0. For example, a count of 5 becomes
                    // step 6, so trail(2) runs and the count is stored as 6.
                    val lock = 8 - step
                    trail.invoke(if (lock < 0) 0 else lock)
                    // On the eighth step (count 7 becomes step 8), floaty mode is unlocked and
                    // persisted. newGameSortStored3 stays 0 on this path, so the counter resets.
                    if (step >= 8) {
                        if (!filter.isUnlocked()) {
                            filter.floatyUnlockedState.value = true
                            filter.prefs.edit().putBoolean("floaty_mode_unlocked", true).apply()
                        }
                        Toast.makeText(context, context.getString(R.string.floaty_mode_unlocked), 1).show()
                    } else {
                        newGameSortStored3 = step
                    }
                }
                state.intValue = newGameSortStored3

                return Unit
            }

            0xF -> {
                val coroutineScope = firstArg as ScreenDependencies
                val context = thirdArg as Context
                val message = secondArg as Function0<*>
                val reset = fourthArg as String
                val dock = coroutineScope.experience
                // runCatching turns any exception from the check into false, so a failing check
                // shows the toast instead of crashing.
                val result = runCatching { CoroutineUtils.shouldShowDeck(context) }.getOrDefault(false)
                // The mode switch and the message callback both depend on the same result, so the
                // mode is changed only when the message runs.
                if (result) dock.setExperience(LauncherMode.CalviVio)
                if (result) message.invoke() else Toast.makeText(context, reset, 0).show()
                return Unit
            }

            0x10 -> {
                val prefs = firstArg as SetupPreferences
                val dialogState = thirdArg as AppViewModel
                val shareLogsSnapshot = fourthArg as Function1<Any?, Unit>
                val grantState = secondArg as Function0<*>
                // Both branches close the dialog with false. A completed setup is also marked on
                // the view model, while an incomplete one goes on to the grant callback.
                if (prefs.prefs.getBoolean("setup_completed", false)) {
                    dialogState.markSetupCompleted()
                    shareLogsSnapshot.invoke(false)
                } else {
                    shareLogsSnapshot.invoke(false)
                    grantState.invoke()
                }
                return Unit
            }

            0x11 -> {
                val coroutineScope = firstArg as CoroutineScope
                val context = secondArg as MutableState<Boolean>
                val maxLines = thirdArg as LayoutResult
                val layoutResult = fourthArg as MutableState<Any?>
                // The flag is cleared before the loader is launched, so the UI it controls hides
                // in this same frame.
                context.value = false
                coroutineScope.launch(block = ListStateLoader(maxLines, layoutResult, null, 1))
            }

            0x12 -> {
                val focus = firstArg as CoroutineScope
                val label = secondArg as JarnFaqSnippet
                val filter = thirdArg as MutableState<Any?>
                val openDevOptions = fourthArg as Clipboard
                // The snippet is marked as selected before the task that receives the clipboard
                // starts.
                filter.value = label
                focus.launch(block = SuspendActionTask(openDevOptions, label, null, 0x13))
            }

            0x13 -> {
                val colors = firstArg
                val focusManager = secondArg as u.e0_2
                val openDebugRenderer = thirdArg
                val debugRenderer = fourthArg as u.c0_2
                // The stored pair is replaced only when either incoming value differs. Identical
                // values leave every field and flag unchanged.
                if (colors != focusManager.b || openDebugRenderer != focusManager.c) {
                    focusManager.b = colors
                    focusManager.c = openDebugRenderer
                    focusManager.f = u.l1(
                        debugRenderer,
                        focusManager.d,
                        colors,
                        openDebugRenderer,
                        null
                    )
                    focusManager.j.b.value = true
                    focusManager.g = false
                    focusManager.h = true
                }
                return Unit
            }

            0x14 -> {
                val entry = firstArg as LauncherEntry
                val launcher = secondArg as AppWidgetManager
                val cacheSizeMB = thirdArg as State<Number>
                val state = fourthArg as Function3<Any?, Int, Int, Unit>
                val item = entry.toItem()
                val reusable = launcher
                // The span is computed from the item, the widget manager and the state value
                // converted to a float. Its components are cast to Int, so a span of any other
                // type throws.
                val span = widgetSpan(item, reusable, cacheSizeMB.value.toFloat())
                val w = span.first as Int
                val h = span.second as Int
                // toItem() is called again here rather than reusing item, so the callback receives
                // a second conversion of the entry.
                state.invoke(entry.toItem(), Integer.valueOf(w), Integer.valueOf(h))
            }

            0x15 -> {
                val secondaryState = secondArg as Function0<*>
                val state = firstArg as Function1<Any?, Unit>
                val offset = thirdArg as MutableState<IntOffset>
                val alpha = fourthArg as Function1<Any?, Unit>
                // The gesture state is read through the supplier at call time. A null result skips
                // restoring the preview snapshot, but the offset and the alpha callback are still
                // reset.
                val canvasGestureState = secondaryState.invoke() as CanvasGestureState?
                if (canvasGestureState != null) {
                    state.invoke(canvasGestureState.previewSnapshot)
                }
                offset.value = IntOffset.Zero
                alpha.invoke(null)
            }

            0x16 -> {
                val context = firstArg as Context
                val alpha = secondArg as RecentlyPlayedEntry
                val trail = thirdArg as PriteNexViewModel
                val animations = fourthArg as AppRepository
                val recent = alpha.rom
                // The app is looked up by the ROM's key in the repository, and whatever find
                // returns is passed on to launchPriteNex.
                launchPriteNex(context, recent, trail, animations.find(recent.key))
            }

            0x17 -> {
                val dm = firstArg as CanvasViewModel
                val item = secondArg as LauncherEntry
                val reference = thirdArg as ColorScheme
                val showScanModeDialog = fourthArg as MutableState<Any?>
                // The item is removed first. Widget targets also launch cleanup with their widget
                // id on the colour scheme's viewModelScope, which is not tied to this callback's
                // scope.
                dm.removeItem(item.toItem())
                if (item is WidgetTargetItem) {
                    val id3 = item.target.widgetId
                    // Passed as a function reference, so the launched task reads the saved layouts
                    // when it runs rather than now.
                    val widgetLauncher: () -> Collection<*> = dm::savedLayouts
                    val key3 = widgetLauncher
                    reference.viewModelScope.launch(block = SuspendTask3(key3, id3, reference, null, 4))
                }
                showScanModeDialog.value = null
            }

            0x18 -> {
                val param1 = firstArg as OnboardingManager
                val param2 = secondArg as MutableState<Boolean>
                val param3 = thirdArg as MutableState<Boolean>
                val onboardingKey = fourthArg as MutableIntState
                // A closed panel is simply shown. With the panel open and a non-zero key,
                // onboarding is marked seen in memory and in preferences before the panel is
                // shown. An open panel with key 0 does nothing.
                if (!param2.value) {
                    setPanelVisible(param3, true)
                } else if (onboardingKey.intValue != 0) {
                    param2.value = false
                    param1.seenState.value = true
                    val scanMode = param1.prefs.edit()
                    scanMode.putBoolean("canvas_onboarding_seen", true)
                    scanMode.apply()
                    setPanelVisible(param3, true)
                }
                return Unit
            }

            0x19 -> {
                val remoteDebugHostKey = firstArg as CoroutineScope
                val onComplete = secondArg as Function0<*>
                val secondaryState = thirdArg as SheetState
                val id2 = fourthArg as MutableState<Boolean>
                // The sheet task is launched, not awaited, so the flag is cleared and onComplete
                // runs before the sheet finishes.
                remoteDebugHostKey.launch(block = SuspendActionWrapper(secondaryState, null, 1))
                id2.value = false
                onComplete.invoke()
            }

            0x1A -> {
                val tab = firstArg as Context
                val transitionState = thirdArg as MutableTransitionState<*>
                val row = secondArg as Function0<*>
                val manager1 = fourthArg as MutableState<Boolean>
                val appContext = tab.applicationContext
                // The prompt manager comes from the Hilt entry point on the application context.
                // It is saved only once, the first time hasPrompted is false.
                val entryPoint = EntryPointAccessors.fromApplication(appContext, AppEntryPoint::class.java).promptManager()
                val promptState = entryPoint.state
                if (!promptState.value.hasPrompted) {
                    entryPoint.savePromptState(promptState.value.copy(hasPrompted = true))
                }
                // Mode 0 is Context.MODE_PRIVATE. The from_classic flag is written asynchronously
                // with apply().
                appContext.getSharedPreferences("calvivio_arrival_prefs", 0).edit().putBoolean("from_classic", true).apply()
                manager1.value = true
                transitionState.i(false)
                row.invoke()
            }

            else -> {
                val game = firstArg as GameFolderRepository
                val value = secondArg as LibraryGame
                val shouldUseCustom = thirdArg as SortOrder
                val status = fourthArg as State<*>
                // Nothing changes while the state value is null.
                if (status.value == null) Unit else {
                    val platform = value.platform
                    val options = SortOrder.entries
                    // Moves to the next SortOrder and wraps after the last one. With three
                    // entries, ordinal 2 gives (2 + 1) % 3 = 0, the first order.
                    val _this = options[(shouldUseCustom.ordinal + 1) % options.size].name
                    val action = GameDbAction(0)
                    action.platform = platform
                    action.sortName = _this
                    // The fence publishes the platform and sortName fields before the action
                    // object is handed to updateSorts.
                    VarHandle.storeStoreFence()
                    game.sortPreferences.updateSorts(action)
                }
                return Unit
            }
        }
        return Unit
    }
}
