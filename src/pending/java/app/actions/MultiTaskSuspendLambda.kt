/*
 * Runs one of many unrelated coroutine bodies, picked by a fixed case index, behind a single
 * suspend entry point. The bodies cover flow collection, animation, snackbar timeouts, icon
 * composing, imported-config restore, feed refresh, chunked Bluetooth notifications,
 * datastore-style updates, transaction checks and pointer gestures. Each body casts the untyped
 * receiver and argument, and sometimes the invoke input, to the types it needs. The secondary
 * constructor fixes the Bluetooth case and stores its MTU in resumeLabel. The config-restore case
 * hands most of its work to applyFeatureConfig.
 */
package app.actions

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.ScanResult
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.AccessibilityManager
import backhandler.ProgressHolder
import common.ConnectionState
import common.PreferenceUtils
import app.config.FeatureConfig
import app.launcher.ManagerContainer
import database.ChangeTracker
import database.CoroutineDispatchers
import datastore.Collector
import datastore.FinalState
import datastore.FlowOwner
import datastore.FlowSource
import datastore.InvalidState
import datastore.ReadFailure
import datastore.StreamHolder
import datastore.Uninitialized
import rss.model.RssFeed
import app.core.StateEmitter
import gestures.awaitGestures
import interaction.Interaction
import jr.brian.home.MainActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import managers.BgMusicMode
import managers.ControlPadLayout
import managers.DockPosition
import managers.FabPosition
import app.launcher.IconPackLoader
import app.launcher.AppSettings
import app.ui.compose2.DialogState
import app.ui.compose2.DismissResult
import material.DragScope
import material.ElevationAnimatable
import material.ElevationValues
import material.SnackbarEntry
import model.ControlPadAction
import app.model.TalviVoItem
import music.MusicViewModel
import music.SearchController
import ping.PingManager
import results.LoadError
import results.LoadSuccess
import selection.PointerHandler
import selection.SelectionGestureBlock
import suggestions.Suggestion
import app.nearby.internal.AppUtils
import app.home.HomeViewModel
import viewmodel.ListHolder
import viewmodel.SearchUiState

/**
 * Each instance runs only the body for its caseIndex. Receiver and argument must have the exact
 * types that body casts them to, or invoke fails with a ClassCastException when it runs, not when
 * the instance is built.
 */
class MultiTaskSuspendLambda (
    private val caseIndex: Int,
    private var receiver: Any?,
    private val argument: Any?
) {

    /**
     * Set only by the Bluetooth constructor, where it holds the MTU read by case 18. Every other
     * case leaves it at 0 and never reads it.
     */
    private var resumeLabel = 0

    /**
     * Binds case 18 with the PingManager as receiver and the device as argument, so the only extra
     * value needed is the MTU.
     */
    constructor(owner: PingManager, device: BluetoothDevice, mtu: Int) : this(18, owner, device) {
        resumeLabel = mtu
    }

    /**
     * The input is passed on unchanged. Depending on the case it is a CoroutineScope, a Collector,
     * a FlowSource or unused.
     */
    suspend fun invoke(input: Any?): Any? = invokeSuspend(input)

    private suspend fun invokeSuspend(input: Any?): Any? {
        // The when's value is the coroutine's result. Most branches end in Unit, while cases 10,
        // 21, 22, 25 and 27 return the value their work produced.
        return when (caseIndex) {
            0 -> {
                val hub = argument as EventHub
                // The collector gets the hub and the calling scope before collection starts, so it
                // can use both for every event it receives.
                val collector = MultiCollector(0)
                collector.primary = hub
                collector.secondary = input as CoroutineScope
                hub.source.events.collect(collector)
            }

            1 -> {
                val holder = receiver as AnimatedHolder
                val animatable = holder.animatable as Animatable<Float, AnimationVector1D>
                // Suspends until the value reaches 0 with the given spec, or until the coroutine
                // is cancelled.
                animatable.animateTo(0.0f, argument as AnimationSpec<Float>)
                Unit
            }

            2 -> {
                val main = receiver as MainActivity
                val romState = main.priteNexStateHolder
                val emitter = StateEmitter(0)
                emitter.target = argument as SearchController
                // Collects the activity's state flow into an emitter aimed at the search
                // controller. This returns only when that flow completes.
                romState.flow.collect(emitter)
            }

            3 -> {
                val snackState = argument as MutableState<Boolean>
                // The state is read once, before the 260 ms delay, and not again afterwards. A
                // true value therefore fires the callback even if the state changed during the
                // wait.
                if (snackState.value) {
                    delay(260L)
                    (receiver as () -> Unit).invoke()
                }
                Unit
            }

            4 -> {
                val action = receiver as suspend (String) -> Any?
                val suggestion = argument as Suggestion
                // Only the suggestion's text reaches the action, not the suggestion object.
                action(suggestion.text)
                Unit
            }

            5 -> {
                val scope = input as CoroutineScope
                // The action gets the scope that invoke received as input, so anything it launches
                // is tied to the caller's scope.
                val action = argument as suspend (CoroutineScope) -> Any?
                action(scope)
                Unit
            }

            6 -> {
                val target = receiver as ElevationAnimatable
                val src = argument as ElevationValues
                // All four elevations are copied before the snap, so the snap works from the
                // complete new set rather than a mix of old and new values.
                target.defaultElevation = src.defaultElevation
                target.pressedElevation = src.pressedElevation
                target.hoveredElevation = src.hoveredElevation
                target.focusedElevation = src.focusedElevation
                target.snapToElevation()
                Unit
            }

            7 -> {
                val target = receiver as ElevationAnimatable
                // A null interaction is passed through as is.
                target.animateElevation(argument as Interaction?)
                Unit
            }

            8 -> {
                val state = receiver as AppSettings
                // At UserInput priority the mutex cancels a running mutation of equal or lower
                // priority. The flag is raised once the mutation holds the mutex and lowered when its
                // block ends, by a return, a throw or a cancel, before a newer drag takes the mutex.
                state.mutex.mutateWith(
                    state.dragScope,
                    MutatePriority.UserInput
                ) {
                    state.flag.value = true
                    try {
                        (argument as suspend DragScope.() -> Unit)(this)
                    } finally {
                        state.flag.value = false
                    }
                }
                Unit
            }

            9 -> {
                // A null entry ends the case at once, with no delay and no dismissal.
                val entry = receiver as SnackbarEntry? ?: return Unit
                val manager = argument as AccessibilityManager?
                // Display time for the three snackbar durations, by ordinal.
                val base = when (entry.visuals.duration.ordinal) {
                    0 -> 4_000L
                    1 -> 10_000L
                    // Long.MAX_VALUE makes the delay effectively endless, so that duration is
                    // never auto-dismissed. For example, ordinal 0 waits 4,000 ms before the
                    // accessibility adjustment is applied.
                    2 -> Long.MAX_VALUE
                    else -> throw NoWhenBranchMatchedException()
                }
                // With no accessibility manager, the base duration is used unchanged. The manager
                // may lengthen it for content with icons and text, and with controls when it has an action.
                val delayMillis = manager
                    ?.calculateRecommendedTimeoutMillis(base, true, true, entry.visuals.actionLabel != null)
                    ?: base
                delay(delayMillis)
                // The continuation is resumed only while still active. A snackbar that was already
                // dismissed or acted on is not resumed a second time, which would throw.
                if (entry.continuation.isActive) {
                    entry.continuation.resume(DismissResult.Dismissed)
                }
                Unit
            }

            10 -> {
                val icons = receiver as IconPackLoader
                // Takes the current pack name from the flow. A null name skips all work, and the
                // case returns null.
                val name = icons.packName.first()
                var composed: Any? = null
                if (name != null) {
                    try {
                        // The pack is reloaded only when none is cached or the cached name differs
                        // from the requested one. Otherwise the cached pack is reused.
                        if (icons.iconPack == null || icons.loadedPackName != name) {
                            icons.iconPack = icons.loadIconPack(name)
                        }
                        val pack = icons.iconPack
                        // Composing needs at least one back icon. The first back icon is always
                        // used, and the mask is chosen at random, or is null when the pack has no
                        // masks.
                        if (pack != null && pack.backIcons.isNotEmpty()) {
                            val drawable = pack.backIcons.first()
                            val mask = pack.maskIcons.randomOrNull()
                            composed = icons.composeIcon(argument as Drawable, drawable, mask, pack.frontIcon, pack.scale)
                        }
                    } catch (e: Exception) {
                        // Any exception is printed and swallowed, so the result stays null instead
                        // of failing the caller.
                        e.printStackTrace()
                    }
                }
                composed
            }

            11 -> {
                val focusState = receiver as FocusState
                val holder = argument as DialogState
                // These two checks never both run on one call: dismissal needs focus, while hiding
                // needs the dialog showing and no focus.
                if (focusState.isFocused) {
                    holder.dismiss(MutatePriority.PreventUserInput)
                }
                if (holder.isShowing() && !focusState.isFocused) {
                    holder.hide()
                }
                Unit
            }

            12 -> {
                val config = argument as FeatureConfig
                val manager = receiver as ManagerContainer
                // Apps, pages and layout are restored first, and the remaining settings are
                // applied after them.
                manager.restoreApps(config.apps)
                manager.restorePages(config.pages)
                manager.restoreLayout(config.layout)
                applyFeatureConfig(manager, config)
                Unit
            }

            13 -> {
                val name = argument as String
                val vm = receiver as HomeViewModel
                // An interim state is published before the search starts.
                vm.titleState.value = SearchUiState(name, 50)
                val landatro = vm.landatroManager
                // The search runs on the IO dispatcher so the caller's thread is not blocked.
                val result = withContext(Dispatchers.IO) { landatro.findMatches(name) }
                // Items are taken only from a LoadSuccess. Any other result yields an empty list,
                // and only a LoadError sets the failure flag, so an unknown result type gives an
                // empty list with no failure.
                val items = if (result is LoadSuccess) result.data as List<Any?> else emptyList()
                val failed = result is LoadError
                vm.titleState.value = SearchUiState(false, items, name, false, true, failed)
                Unit
            }

            14 -> {
                val loader = (receiver as ListHolder).feedRepository
                // The whole list is handed to the repository in one call.
                loader.addFeed(argument as ArrayList<*>)
                Unit
            }

            15 -> {
                val feed = argument as RssFeed
                val repo = (receiver as ListHolder).feedRepository
                // The feed is refreshed by its URL alone.
                repo.refreshFeed(feed.url)
                Unit
            }

            // Every minute, refreshes the feeds whose interval has elapsed.
            16 -> {
                val holder = argument as ListHolder
                val scope = input as CoroutineScope
                // The first check comes one minute after start, not immediately.
                delay(60_000L)
                while (true) {
                    val now = System.currentTimeMillis()
                    // A feed is due when its interval is positive and at least that many minutes
                    // have passed since its last refresh. For example, an interval of 15 means
                    // 900,000 ms, so a feed last refreshed 16 minutes ago is due. An interval of 0
                    // or less is never refreshed here.
                    val due = holder.state.value.items.filter { item ->
                        item.refreshIntervalMinutes > 0 &&
                            now - item.lastRefreshedAt >= item.refreshIntervalMinutes * 60_000L
                    }
                    // Each refresh is launched separately in the given scope, so a slow refresh
                    // does not hold up the loop. The loop ends only when cancellation makes delay
                    // throw.
                    due.forEach { item ->
                        scope.launch { holder.feedRepository.refreshFeed(item.url) }
                    }
                    delay(60_000L)
                }
            }

            17 -> {
                val holder = argument as ProgressHolder
                // An inactive holder returns at once without collecting.
                if (!holder.isActive()) return Unit
                var collected = false
                // The flag is set only when the channel flow completes. If collectProgress returns
                // without collecting to the end, check throws an IllegalStateException with the
                // message shown.
                holder.collectProgress(holder.channel.consumeAsFlow().onCompletion { collected = true })
                check(collected) { "You must collect the progress flow" }
                Unit
            }

            18 -> {
                val device = argument as BluetoothDevice
                val owner = receiver as PingManager
                // The payload is encoded once and then sliced for every chunk.
                val payload = owner.payload.encode()
                val mtu = this.resumeLabel
                // Without the connect permission, nothing is sent and nothing is logged.
                if (owner.hasConnectPermission("android.permission.BLUETOOTH_CONNECT")) {
                    val server = owner.server
                    val service = server?.getService(PingManager.serviceUuid)
                    val characteristic: BluetoothGattCharacteristic? =
                        service?.getCharacteristic(PingManager.characteristicUuid)
                    if (characteristic != null) {
                        // Each chunk holds MTU minus 6 bytes, with a minimum of 1. With an MTU of
                        // 23 that is 17 bytes, so a 40-byte payload splits into chunks of 17, 17
                        // and 6, and the count is 3. An MTU of 6 or less gives 1-byte chunks.
                        val max = Math.max(1, mtu - 6)
                        val chunks = payload.toList().chunked(max) { it.toByteArray() }
                        // The count is capped at 255 so it fits in one header byte. Chunks at
                        // index 255 and above are skipped below, so a longer payload is cut short.
                        val size = Math.min(chunks.size, 255)
                        Log.d("PingManager", "Notifying ${device.address}: ${payload.size} bytes in $size chunk(s) (mtu=$mtu)")
                        chunks.forEachIndexed { index, chunk ->
                            if (index < 255) {
                                // Each chunk carries a header: marker byte, chunk count, chunk index.
                                val packet = byteArrayOf(0xCA.toByte(), size.toByte(), index.toByte()) + chunk
                                // A SecurityException on one chunk is logged, and the remaining
                                // chunks are still attempted.
                                try {
                                    owner.server?.notifyCharacteristicChanged(device, characteristic, false, packet)
                                } catch (e: SecurityException) {
                                    Log.e("PingManager", "Failed to send notification chunk $index", e)
                                }
                            }
                        }
                    }
                }
                Unit
            }

            19 -> {
                val owner = receiver as PingManager
                val result = argument as ScanResult
                val device = result.device
                // Only the scanned device is passed on; the rest of the scan result is dropped.
                owner.handleDevice(device)
                Unit
            }

            20 -> {
                val tasks = argument as List<*>
                val owner = input as Collector
                // Runs every task in the list against the collector given as input.
                AppUtils.invokeAllSafely(tasks, owner)
                Unit
            }

            21 -> {
                val owner = receiver as FlowOwner
                val source = argument as FlowSource
                // A StreamHolder state writes at once under the coordinator lock and returns that
                // result.
                val result = owner.state.value()
                when (result) {
                    is StreamHolder -> return owner.coordinator().lock {
                        owner.transformAndWrite(source.transform, source.context)
                    }
                    is ReadFailure, is Uninitialized -> {
                        // A failure state other than the one the source last saw is rethrown. The
                        // same state leads to readAndInit, followed by the locked write below.
                        if (result !== source.lastState) {
                            throw (result as ReadFailure).error
                        }
                        owner.readAndInit()
                    }
                    is FinalState -> throw result.error
                    is InvalidState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
                // Reached only after readAndInit, so the write runs against freshly read data.
                owner.coordinator().lock {
                    owner.transformAndWrite(source.transform, source.context)
                }
            }

            22 -> {
                val action = receiver as suspend (Any?) -> Any?
                val result = argument as StreamHolder
                // The action gets the holder's value, and its result becomes the case's result.
                action(result.value)
            }

            23 -> {
                val owner = argument as FlowOwner
                val source = input as FlowSource
                // The FlowSource arrives as the invoke input, not as the argument.
                owner.handleUpdate(source)
                Unit
            }

            24 -> {
                val state = argument as ConnectionState
                // Needs a positive counter, or check throws. Each pass receives one item and
                // decrements the counter, stopping at 0. Starting at 3 with no other increments,
                // three items are consumed. ensureActive stops the loop once the scope is
                // cancelled.
                check(state.counter.value.get() > 0)
                do {
                    state.scope.coroutineContext.ensureActive()
                    state.consumer(state.queue.receive())
                } while (state.counter.value.decrementAndGet() != 0)
                Unit
            }

            25 -> {
                val ctx = (input as CoroutineScope).coroutineContext
                val block = argument as suspend () -> Any?
                if (ctx[CoroutineDispatchers.transactionKey] == null) {
                    error("Expected a TransactionElement in the CoroutineContext but none was found.")
                }
                block()
            }

            26 -> {
                val cleanup = argument as () -> Unit
                val tracker = receiver as ChangeTracker
                try {
                    // The cleanup runs even when refresh throws, and the exception still
                    // propagates afterwards.
                    tracker.refresh()
                } finally {
                    cleanup()
                }
                Unit
            }

            27 -> {
                val action = receiver as suspend (Any?) -> Any?
                action(argument)
            }

            28 -> {
                val scope = receiver as PointerInputScope
                val handler = argument as PointerHandler
                // Suspends inside the pointer scope and handles gestures through the given
                // handler.
                scope.awaitGestures(SelectionGestureBlock(handler))
                Unit
            }

            else -> {
                // Every index outside 0 to 28 ends up here. The collector gets the view model and
                // the callback before collecting starts.
                val owner = receiver as MusicViewModel
                val collector = MultiCollector(4)
                collector.primary = owner
                collector.secondary = argument as () -> Unit
                owner.flow.collect(collector)
            }
        }
    }

    // Applies the imported settings to the live managers and their stored preferences.
    private fun applyFeatureConfig(manager: ManagerContainer, config: FeatureConfig) {
        val settings = config.settings
        val managers = manager.services.managers
        val dock = managers.dock
        val dockConfig = settings.dock
        val talviVo = managers.talviVo
        val talviVoConfig = settings.talviVo
        val landatro = managers.landatro
        val appDrawerFab = managers.appDrawerFab
        val floatyMode = managers.floatyMode

        // Only the first five dock apps are kept, both in memory and in storage. Any extras are
        // dropped.
        val apps = dockConfig.apps.take(5)
        dock.apps.value = apps
        dock.saveApps(apps)
        // The stored colour is the ARGB int of the Color built from the config value.
        val dockColor = Color(dockConfig.color)
        dock.color.value = dockColor
        dock.prefs.edit().putInt("dock_color", dockColor.toArgb()).apply()
        // An unknown position name makes valueOf throw, and runCatching swallows it, so the
        // current position stays. The control-pad layout and the FAB position work the same way.
        runCatching { dock.setPosition(DockPosition.valueOf(dockConfig.position)) }
        dock.setIconScale(dockConfig.iconScale)
        dock.setPages(dockConfig.pages.toSet())
        dock.setLabelsVisible(dockConfig.labelsVisible)

        talviVoConfig.items.forEachIndexed { index, item ->
            val action = item.action?.let { runCatching { ControlPadAction.valueOf(it) }.getOrNull() }
            talviVo.setItem(index, TalviVoItem(item.packageName, action))
        }
        talviVo.setSize(talviVoConfig.size)
        runCatching { talviVo.setLayout(ControlPadLayout.valueOf(talviVoConfig.layout)) }

        val fabConfig = settings.appDrawerFab
        val fabColor = Color(fabConfig.color)
        val fabPrefs = appDrawerFab.prefs
        appDrawerFab.color.value = fabColor
        fabPrefs.edit().putInt("fab_color", fabColor.toArgb()).apply()
        appDrawerFab.enabled.value = fabConfig.enabled
        fabPrefs.edit().putBoolean("fab_enabled", fabConfig.enabled).apply()
        appDrawerFab.setPages(fabConfig.pages.toSet())
        appDrawerFab.explicitPages.value = fabConfig.explicitPages
        fabPrefs.edit().putBoolean("fab_explicit_pages", fabConfig.explicitPages).apply()
        runCatching { appDrawerFab.setPosition(FabPosition.valueOf(fabConfig.position)) }

        // Grid settings are handed over whole.
        managers.grid.applyConfig(settings.grid)

        val floatyConfig = settings.floatyMode
        val floatyPrefs = floatyMode.prefs
        // Unlocking only goes one way: a config with unlocked false never relocks, and an already
        // unlocked mode is not written again.
        if (floatyConfig.unlocked) {
            if (!floatyMode.unlocked.value) {
                floatyMode.unlocked.value = true
                PreferenceUtils.putBoolean(floatyPrefs, "floaty_mode_unlocked", true)
            }
        }
        floatyMode.active.value = floatyConfig.active
        floatyPrefs.edit().putBoolean("floaty_mode_active", floatyConfig.active).apply()
        val selection = floatyConfig.selectedApps.toSet()
        floatyMode.selectedApps.value = selection
        floatyMode.saveSelectedApps(selection)
        floatyMode.konfettiEnabled.value = floatyConfig.konfettiEnabled
        floatyPrefs.edit().putBoolean("section_tap_konfetti_enabled", floatyConfig.konfettiEnabled).apply()
        floatyMode.poweredOffEffectEnabled.value = floatyConfig.poweredOffEffectEnabled
        floatyPrefs.edit().putBoolean("powered_off_floaty_effect_enabled", floatyConfig.poweredOffEffectEnabled).apply()
        floatyMode.appsModalEffectEnabled.value = floatyConfig.appsModalEffectEnabled
        floatyPrefs.edit().putBoolean("apps_modal_floaty_effect_enabled", floatyConfig.appsModalEffectEnabled).apply()
        // The count is clamped before it is stored. For example, 150 becomes 100 and -3 becomes 0.
        val appCount = floatyConfig.appCount.coerceIn(0, 100)
        floatyMode.appCount.value = appCount
        floatyPrefs.edit().putInt("app_drawer_floaty_app_count", appCount).apply()
        floatyMode.bubblePopEnabled.value = floatyConfig.bubblePopEnabled
        floatyPrefs.edit().putBoolean("app_drawer_bubble_pop_enabled", floatyConfig.bubblePopEnabled).apply()

        val landatroConfig = settings.landatro
        landatro.setEnabled(landatroConfig.enabled)
        landatro.setRules(landatroConfig.rules)
        landatro.regexPriority.value = landatroConfig.regexPriority
        PreferenceUtils.putBoolean(landatro.prefs, "landatro_regex_priority", landatroConfig.regexPriority)
        landatro.setMappings(landatroConfig.mappings)

        val musicConfig = settings.bgMusic
        val bgMusic = managers.bgMusic
        val folderUri = musicConfig.folderUri
        val fileUri = musicConfig.fileUri
        // An unknown or invalid mode name falls back to SINGLE_FILE.
        val mode = runCatching { BgMusicMode.valueOf(musicConfig.mode) }.getOrDefault(BgMusicMode.SINGLE_FILE)
        bgMusic.folderUri.value = folderUri
        bgMusic.fileUri.value = fileUri
        bgMusic.mode.value = mode
        // The volume is clamped to 0 to 1, and the clamped value read back here is the one that
        // gets saved.
        bgMusic.volume.floatValue = musicConfig.volume.coerceIn(0.0f, 1.0f)
        val editor = bgMusic.prefs.edit()
        // A null URI removes the key rather than storing null. All music prefs are committed by
        // one apply at the end.
        if (folderUri != null) {
            editor.putString("bg_music_folder_uri", folderUri)
        } else {
            editor.remove("bg_music_folder_uri")
        }
        if (fileUri != null) {
            editor.putString("bg_music_file_uri", fileUri)
        } else {
            editor.remove("bg_music_file_uri")
        }
        editor.putString("bg_music_mode", mode.name)
        editor.putFloat("bg_music_volume", bgMusic.volume.floatValue)
        editor.apply()

        managers.display.applyStyle(settings.display.style)

        val systemConfig = config.system
        val toggle = manager.services.system.toggle
        // toggle() flips the state, so it is called only when the current state differs. Calling
        // it whenever the config says enabled would turn an enabled toggle off.
        if (toggle.isEnabled() != systemConfig.enabled) {
            toggle.toggle()
        }
        // The mode is set whether or not the toggle was flipped.
        toggle.setMode(systemConfig.mode)
    }
}
