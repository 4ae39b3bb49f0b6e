/*
 * Packs many unrelated UI callbacks into one invokable object: variant picks one of twenty-nine
 * numbered branches or the fallback, and target and argument carry the two values that branch
 * casts and uses. Most branches call into a repository, state or lambda and return Unit. Variants
 * 4, 10 and 11 return an object they build, and variant 6 returns the result of its call. A caller
 * either passes all three values to the first constructor or uses the variant-only constructor and
 * assigns target and argument before invoke. Values of the wrong type for a variant fail at the
 * cast.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.ui.compose2

import app.accounts.AccountRepository
import actions.ActionBinding
import app.actions.AppInfo
import app.actions.SettingsHolder
import actions.ThemeAndClassicExperience
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.UriHandler
import app.library.ComposeHelpers
import composables.LoaderTask
import app.filecache.Done
import app.filecache.FileLoader
import app.filecache.JarnThemeEntry
import app.filecache.ThemeFlags
import app.filecache.ThemeOption
import filters.FilterPanelState
import app.library.GameRepository
import brirevan.helpers.HomeUtils
import brian.home.R
import app.keyboard.Preset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.launcher4.Item
import app.launcher2.ArtSource
import app.launcher2.GameRecord
import model.ThemeMode
import app.pinned.PinnedRomInfo
import app.providers.ItemProvider
import app.scraper.ScrapeResult
import app.scroll.HapticSelectionState
import app.ui.compose3.AppGridUpdate
import selection.SelectionItem
import session.PlayState
import session.Sessions
import app.settings2.AppStartupTask
import app.settings2.PermissionRequest
import settings.SelectedItemHolder
import app.settings2.StepFocusState
import app.settings2.StoragePermissionModel
import tasks.SuspendTask
import app.shell.NoticePoster
import app.shell.ScreenActivity
import app.shell.ToastState
import tiles.CellSettings
import app.settings3.TapControl as ComposeCellData
import app.settings3.SettingsStore
import app.settings3.SettingsState
import widget.model.WidgetConfig
import widget.model.WidgetInfo
import java.io.File
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SealedClassSerializer
import kotlin.ranges.IntRange
import kotlinx.serialization.descriptors.buildSerialDescriptor
import androidx.compose.foundation.pager.PagerState

// Holds many small callbacks in one class; [variant] selects the one that runs.
class DispatchAction : () -> Any? {
    /**
     * Fixed at construction; any value outside 0 to 28 falls through to the final branch.
     */
    val variant: Int
    var target: Any? = null
    /**
     * The variant-only constructor leaves this null. Only variants 12, 15, 16, 18, 20 and 21
     * accept a null argument, and only 6 and 12 accept a null target.
     */
    var argument: Any? = null

    constructor(variant: Int, target: Any?, argument: Any?) {
        this.variant = variant
        this.target = target
        this.argument = argument
    }

    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val onCleared = target as () -> Unit
                val binding = argument as ActionBinding
                // The caller's callback runs first, then the saved positions are cleared and the
                // notice is posted.
                onCleared()
                binding.playerProvider.get().clearSavedPositions()
                NoticePoster.INSTANCE.postNotice(R.string.calvivio_rss_notice_cleared)
                Unit
            }
            1 -> {
                val provider = target as ItemProvider
                val key = argument as String
                val scope = provider.scope
                // With no scope the key is dropped and nothing is launched.
                if (scope != null) {
                    scope.launch(block = SuspendTask(provider, key, null, 9))
                }
                Unit
            }
            2 -> {
                val repository = target as AccountRepository
                val value = argument as MutableState<Any?>
                val filterState = HomeUtils.buildFilterState(repository.currentState())
                // component2 of a MutableState is its setter, so this writes the filter state
                // built from the repository's current state.
                value.component2().invoke(filterState)
                Unit
            }
            3 -> {
                (target as (Any?) -> Unit).invoke(argument as ScrapeResult)
                Unit
            }
            4 -> {
                val serialName = target as String
                val serializer = argument as SealedClassSerializer<Any>
                val builder = ed.e_2(0)
                builder.c = serializer
                // Builds a sealed polymorphic descriptor named serialName with no type parameters;
                // the serializer is stored on the builder before the builder is passed as the
                // build action.
                buildSerialDescriptor(serialName, PolymorphicKind.SEALED, arrayOf<SerialDescriptor>(), builder)
            }
            5 -> {
                val onClose = target as () -> Unit
                val panel = argument as FilterPanelState
                // onClose runs before the filter is reset to null.
                onClose()
                panel.filter.value = null
                Unit
            }
            6 -> {
                g0.o1_2(target as SaveableStateRegistry?, emptyMap(), argument as SaveableStateHolder)
            }
            7 -> {
                (target as UriHandler).openUri((argument as String))
                Unit
            }
            8 -> {
                (target as (Any?) -> Unit).invoke((argument as Preset).argb)
                Unit
            }
            9 -> {
                (target as (Any?) -> Unit).invoke((argument as Item).id)
                Unit
            }
            10 -> {
                val contentState = target as State<*>
                val gridState = argument as PagerState
                val content = contentState.value as h0.r_2
                val keyIndexMap = g0.q1_2((gridState.d.f as g0.u0_2).value as IntRange, content)
                val provider = h0.s_2()
                provider.a = gridState
                provider.b = content
                provider.c = keyIndexMap
                provider
            }
            11 -> {
                val context = target as Context
                val delegate = argument as h2.a_2
                // For example, a delegate whose a is "user" gives
                // filesDir/datastore/user.preferences_pb under the application context.
                val fileName = delegate.a + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/$fileName")
            }
            12 -> {
                val rom: PinnedRomInfo? = target as PinnedRomInfo?
                val value = argument as MutableState<Any?>
                // Stores rom, which may be null, through the state's setter.
                value.component2().invoke(rom)
                Unit
            }
            13 -> {
                val selectionState = target as HapticSelectionState
                selectionState.open(argument as SelectionItem)
                Unit
            }
            14 -> {
                val repository = target as GameRepository
                val value: GameRecord = argument as GameRecord
                repository.config.add(value)
                Unit
            }
            15 -> {
                val repository = target as GameRepository
                val value: ArtSource? = argument as ArtSource?
                repository.config.remove(value)
                Unit
            }
            16 -> {
                val store = target as SettingsStore
                val value: ComposeCellData? = argument as ComposeCellData?
                val update = AppGridUpdate(8)
                update.cacheParameter = value
                // The update object is passed as a SettingsState transform; its cacheParameter,
                // possibly null, is the only value set here.
                store.updateTileSettings(update as (SettingsState) -> SettingsState)
                Unit
            }
            17 -> {
                (target as (Any?) -> Unit).invoke((argument as Done).outcome.value)
                Unit
            }
            18 -> {
                val moduleName = target as StoragePermissionModel
                val activity: Activity? = argument as Activity?
                moduleName.pendingRequest.value = null
                // If all-files access is already held, the settings screen is skipped and the
                // check starts at once.
                if (Environment.isExternalStorageManager()) {
                    moduleName.beginCheck()
                } else {
                    var b = false
                    if (activity != null) {
                        // Any exception from startActivity counts as failure and is not rethrown.
                        // A null activity also ends in the PermissionRequest state.
                        b = runCatching {
                            // Opens the system screen that grants all-files access, pointed at
                            // this package through a package: URI.
                            activity.startActivity(
                                Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", Uri.parse("package:${activity.packageName}"))
                            )
                        }.isSuccess
                    }
                    // Only a successful start of the screen sets granted; the user's choice on
                    // that screen is not read here.
                    if (b) moduleName.granted = true else moduleName.setState(PermissionRequest)
                }
                Unit
            }
            19 -> {
                val focusState = target as StepFocusState
                val value = argument as MutableState<Any?>
                // Clears the state through its setter and then raises focusRequested.
                value.component2().invoke(null)
                focusState.focusRequested.value = true
                Unit
            }
            20 -> {
                val store = target as SettingsStore
                val value: CellSettings? = argument as CellSettings?
                val update = AppGridUpdate(12)
                update.cacheParameter = value
                store.updateTileSettings(update as (SettingsState) -> SettingsState)
                Unit
            }
            21 -> {
                val info: AppInfo? = argument as AppInfo?
                val onDone = target as () -> Unit
                // The version is recorded only when info is present, but onDone runs in every
                // case.
                if (info != null) info.settings.record(info.appVersionName())
                onDone()
                Unit
            }
            22 -> {
                val activity = target as Activity
                val holder = argument as SettingsHolder
                val it = holder.settings
                val repository = it.repository
                val typeface = ThemeMode.typeface
                val switchTask = ThemeAndClassicExperience(23)
                switchTask.settings = it
                switchTask.activity = activity
                val mode = ThemeMode.Classic
                // Any exception from the switch task leaves switched false. That skips both the
                // mode change and the restart and posts the failure notice instead.
                val switched = runCatching {
                    switchTask.invoke()
                    true
                }.getOrDefault(false)
                if (switched) {
                    repository.setExperience(mode)
                }
                if (switched) {
                    val openScreens = ScreenActivity.openScreens
                    // The restart resets the toast state, marks the session store as restarting
                    // and inactive, persists it and cancels pending toast callbacks, all before
                    // any screen is finished.
                    ToastState.current = PlayState()
                    val store = Sessions.store
                    store.restarting = true
                    val state = store.currentState()
                    store.updateState(state.copy(active = false))
                    ComposeHelpers.persistSession(store, store.owner)
                    val timer = ToastState.timer
                    if (timer != null) {
                        val handler = timer.handler
                        handler.removeCallbacks(timer.startCallback)
                        handler.removeCallbacks(timer.endCallback)
                    }
                    // Looping over a copy keeps the loop intact if finishing a screen changes
                    // openScreens.
                    val listCopy = ScreenActivity.openScreens.toList()
                    for (LauncherScreen: ScreenActivity in listCopy) {
                        LauncherScreen.isRestarting = true
                        LauncherScreen.finish()
                    }
                }
                if (!switched) {
                    NoticePoster.INSTANCE.postNotice(R.string.calvivio_switch_classic_failed)
                }
                Unit
            }
            23 -> {
                (target as (Any?) -> Unit).invoke(argument as JarnThemeEntry)
                Unit
            }
            24 -> {
                val scope = target as CoroutineScope
                val loader = argument as FileLoader
                // Launches the loader task in the given scope and returns without waiting for it.
                scope.launch(block = LoaderTask(10, loader, null))
                Unit
            }
            25 -> {
                val holder = target as SelectedItemHolder
                val focusRequester = argument as FocusRequester
                // A failure to move focus is swallowed, so the selected item is still cleared.
                try {
                    focusRequester.requestFocus()
                } catch (e: Throwable) {
                }
                holder.setSelectedItem(null)
                Unit
            }
            26 -> {
                val scope = target as CoroutineScope
                val context = argument as Context
                // The old result is set to null before the startup task launches, so readers see
                // null from here until something sets it again.
                ThemeFlags.result.value = null
                scope.launch(block = AppStartupTask(context, null, 1))
                Unit
            }
            27 -> {
                (target as (Any?) -> Unit).invoke((argument as ThemeOption).id)
                Unit
            }
            28 -> {
                (target as (Any?) -> Unit).invoke((argument as WidgetInfo).widgetId)
                Unit
            }
            else -> {
                (target as androidx.compose.runtime.snapshots.d_2).invoke((argument as WidgetConfig).widgetId)
                Unit
            }
        }
    }

    constructor(variant: Int) {
        this.variant = variant
    }
}
