/*
 * Packs many small UI callbacks into one function object. caseIndex picks which action invoke
 * runs, and the three capture fields carry that action's inputs, whose meaning and type differ
 * from case to case. Each branch casts the captures it needs, then works on settings stores, view
 * models, Compose state, preferences or coroutines. Many branches end by calling a dismiss or
 * completion callback after their work. A capture of the wrong type for its case fails with
 * ClassCastException when invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.settings2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import app.audio.ConfirmRemoveFolder
import app.audio.ConfirmRemoveSlug
import app.audio.FolderActions
import app.audio.FolderSheetState
import app.audio.JingleDownload
import app.audio.JingleRepoRemoval
import app.launcher4.DisplayTarget
import app.filecache.JarnThemeChoice
import app.filecache.LayoutChoices
import app.filecache.ThemeFlags
import app.filecache.ThemeLayouts
import app.filecache.ThemeUiState
import app.bralevex.SearchFilters
import app.launcher.FrontendUtils
import app.launcher.ScriptsCreator
import app.launcher.SettingsLoader
import app.launcher.SetupPreferences
import app.launcher.SetupStepper
import app.launcher.model2.AppInfo
import app.launcher4.ButtonStores
import app.launcher4.JingleLibrary
import app.launcher4.LastSeenVersionStore
import app.launcher4.NameStore
import app.bridge.AppHelpers
import app.look.ThemeApplier
import androidx.navigation.NavHostController
import app.options.AppActions
import app.options.JarnAppOptions
import app.options.FocusRegistry
import app.options.JarnAppOptionsTarget
import app.prefs.LaunchTrigger
import app.prefs.PrefsState
import app.prefs.RomListSource
import app.providers.AppViewModel
import app.providers.MediaType
import app.romparse.RomDatabaseParser
import app.pritenex.ComposableSpecHolder
import app.pritenex.PriteNexViewModel
import app.scroll.HapticSelectionState
import app.actions.PlaybackController
import app.actions.WallpaperFileStore
import app.settings3.SettingsStore
import dock.DockApp
import app.storage.PrefsHelper
import app.theme5.SyncStatus
import app.theme4.ThemeStamp
import wallpaper.ThemeMode
import jr.brian.home.esde.ui.PriteNexResultsActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.text.isBlank
import androidx.compose.foundation.internal.throwIllegalStateException

/**
 * The captures are mutable fields, so a holder can be built first and filled in before invoke.
 * caseIndex is fixed at construction.
 */
@Suppress("UNCHECKED_CAST")
class HubActionLambda(
    @JvmField var firstCapture: Any?,
    @JvmField var secondCapture: Any?,
    @JvmField var thirdCapture: Any?,
    @JvmField val caseIndex: Int,
) : () -> Any? {

    /**
     * Leaves all three captures null. They must be replaced before invoke, since every branch
     * casts at least one of them to a non-null type and a null there throws.
     */
    constructor(caseIndex: Int) : this(null, null, null, caseIndex)

    override fun invoke(): Any? {
        // Dispatch depends only on caseIndex. Values 0 through 28 select the numbered branches,
        // and any other value, negatives included, runs the final jingle-repository removal
        // branch.
        when (caseIndex) {
            0 -> {
                val onDismiss = firstCapture as () -> Unit
                val onSelect = secondCapture as (JarnThemeChoice, String?) -> Unit
                val pending = thirdCapture as JarnThemeChoice
                // Dismissal runs before the selection callback, and the selection is applied with
                // a null second argument, unlike case 1, which passes the captured string.
                onDismiss()
                onSelect(pending, null)
            }

            1 -> {
                val apply = secondCapture as (JarnThemeChoice, String?) -> Unit
                // firstCapture may be null here; it is cast to String? and forwarded as the second
                // argument.
                apply(thirdCapture as JarnThemeChoice, firstCapture as String?)
            }

            2 -> {
                val onDismiss = firstCapture as () -> Unit
                val onInstall = secondCapture as (JarnThemeChoice) -> Unit
                val pending = thirdCapture as JarnThemeChoice
                // Dismisses first, then hands the same pending choice to the install callback.
                onDismiss()
                onInstall(pending)
            }

            3 -> {
                val onEdit = firstCapture as () -> Unit
                val onDismiss = secondCapture as () -> Unit
                val selection = thirdCapture as Int?
                ThemeUiState.editor = onEdit
                ThemeUiState.onDismiss = onDismiss
                ThemeUiState.selection.value = selection
            }

            4 -> {
                val scope = firstCapture as CoroutineScope
                val context = secondCapture as Context
                val stamp = thirdCapture as ThemeStamp
                // The pending value is cleared synchronously, before the launched coroutine
                // begins. The apply call runs later in the captured scope, so its lifetime follows
                // that scope.
                ThemeFlags.pending.value = null
                scope.launch { ThemeApplier.apply(context, stamp) }
            }

            5 -> {
                val settings = firstCapture as SettingsStore
                val layouts = secondCapture as ThemeLayouts
                val target = thirdCapture as SyncStatus
                val current = layouts.layoutFor(target)
                // Worked example: with three choices and the current layout at index 2, (2 + 1) %
                // 3 selects index 0, wrapping to the start. A layout missing from the list gives
                // indexOf -1, so the first entry is chosen.
                val choices = LayoutChoices.layouts
                // cycle to the next layout in the list
                val next = choices[(choices.indexOf(current) + 1) % choices.size]
                // Only ordinals 0 and 1 are handled, updating the lock and bottom layout
                // respectively. Any other target throws NoWhenBranchMatchedException before
                // anything is applied.
                val updated = when (target.ordinal) {
                    0 -> layouts.copy(lockLayout = next)
                    1 -> layouts.copy(bottomLayout = next)
                    else -> throw NoWhenBranchMatchedException()
                }
                AppHelpers.applyThemeToWindow(settings, updated)
            }

            6 -> {
                val wallpaperFileStore = firstCapture as WallpaperFileStore
                val target = secondCapture as ThemeMode
                val store = thirdCapture as SettingsStore?
                when (target.ordinal) {
                    0 -> {
                        // For ordinal 0 the wallpaper path is read before the view model is reset
                        // to NONE, so the file deleted is the one the previous wallpaper named.
                        val viewModel = wallpaperFileStore.wallpaperProvider.get()
                        val path = viewModel.currentWallpaper().path
                        viewModel.setCurrentWallpaper(null, MediaType.NONE)
                        wallpaperFileStore.deleteFile(path)
                    }
                    1 -> {
                        // Ordinal 1 does the same for the lock-screen URI: it reads the URI,
                        // clears the stored setting, then deletes the file it pointed to.
                        val settingsStore = wallpaperFileStore.settingsStoreProvider.get()
                        val uri = settingsStore.lockWallpaperUri.value as String?
                        settingsStore.setLockWallpaperUri(null)
                        wallpaperFileStore.deleteFile(uri)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Whichever branch ran, the bottom wallpaper URI is also cleared when a store was
                // captured. A null store skips only this step.
                store?.setBottomWallpaperUri(null)
            }

            7 -> {
                val node = secondCapture as i0.h_2
                // The captures are passed in the order node, coordinates, rectangle provider. A
                // null result makes this branch return null rather than Unit.
                val rect = i0.h_2.d(node, thirdCapture as LayoutCoordinates, firstCapture as () -> Rect?)
                if (rect != null) {
                    val contentNode = node.b
                    // The comparison with IntSize.Zero guards the translation; a zero value throws
                    // IllegalStateException with the message below.
                    if (contentNode.i == IntSize.Zero) {
                        throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // translate by the negated offset computed for the current size
                    return rect.translate(-contentNode.g(rect, contentNode.i, IntOffset.Zero))
                }
                return null
            }

            8 -> {
                val viewModel = firstCapture as PriteNexViewModel
                val source = secondCapture as RomListSource
                val entries = thirdCapture as MutableState<Any?>
                val onParsed: (Any?) -> Unit = {}
                // nameWithoutExtension drops the directory and the last extension. For example,
                // /roms/snes.xml gives snes, while a file named .xml gives an empty string and no
                // parse is started.
                val text = (File(source.path)).nameWithoutExtension
                if (!text.isBlank()) {
                    // Parsing runs on the IO dispatcher inside the view model's scope, so it
                    // outlives this call and is cancelled with that scope.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        RomDatabaseParser.parseRoms(viewModel, source, text, onParsed)
                    }
                }
                // Cleared immediately, whether or not a parse was started, and before any launched
                // parse finishes.
                entries.value = null
            }

            9 -> {
                val store = firstCapture as LastSeenVersionStore
                val version = secondCapture as String
                val dialogState = thirdCapture as HapticSelectionState
                // The version is saved before the dialog closes.
                store.saveLastSeenVersion(version)
                dialogState.close()
            }

            10 -> {
                val stepper = secondCapture as SetupStepper
                val markCompleted = thirdCapture as HapticSelectionState
                val onSetupCompleted = firstCapture as () -> Unit
                // Resets the stepper to step 0 and closes, and only then notifies completion.
                stepper.step = 0
                markCompleted.close()
                onSetupCompleted()
            }

            11 -> {
                val prefs = firstCapture as SetupPreferences
                val context = secondCapture as Context
                val stepper = thirdCapture as SetupStepper
                // The default path is used both when the key is absent and when a null is stored,
                // so path is never null.
                val path = prefs.prefs.getString("scripts_path", "/storage/emulated/0/ES-DE/scripts")
                    ?: "/storage/emulated/0/ES-DE/scripts"
                val result = ScriptsCreator.create(File(path))
                // Only a successful creation advances the stepper. On failure the step stays put
                // and the result message is shown for the longer toast duration.
                if (result.success) {
                    Toast.makeText(context, "Scripts created successfully!", Toast.LENGTH_SHORT).show()
                    stepper.advance()
                } else {
                    Toast.makeText(context, result.message, Toast.LENGTH_LONG).show()
                }
            }

            12 -> {
                val onEdit = secondCapture as (String, Any?) -> Unit
                val filters = thirdCapture as SearchFilters
                val onDone = firstCapture as () -> Unit
                // Forwards the current query and category, then signals completion.
                onEdit(filters.query, filters.category)
                onDone()
            }

            13 -> {
                val settingsLoader = firstCapture as SettingsLoader
                val slider = secondCapture as MutableFloatState
                val dialog = thirdCapture as MutableState<Boolean>
                // toInt truncates toward zero, so a slider at 152.8 stores 152.
                val height = slider.floatValue.toInt()
                val settings = settingsLoader.dispatcher
                // The in-memory state is updated and the same height is persisted under the
                // preference key, so both agree before the dialog closes.
                settings.value = (settings.value as PrefsState).copy(priteNexDetailImageHeightDp = height)
                PrefsHelper.putInt(settingsLoader.preferences, "rom_search_detail_image_height_dp", height)
                dialog.value = false
            }

            14 -> {
                val activity = firstCapture as PriteNexResultsActivity
                val scope = secondCapture as CoroutineScope
                val copied = thirdCapture as MutableState<Boolean>
                // Both request flows are signalled before closing starts. The value 180 is passed
                // unchanged to closeWithAnimation along with the scope and the copied flag.
                activity.searchViewModel().refreshRequests.tryEmit(Unit)
                activity.searchViewModel().resetRequests.tryEmit(Unit)
                PriteNexResultsActivity.closeWithAnimation(scope, copied, 180, activity)
            }

            15 -> {
                val holder = firstCapture as ComposableSpecHolder
                val settingsState = secondCapture as State<PrefsState>
                val showSwapMapDialog = thirdCapture as MutableState<Boolean>
                // With no swap mappings nothing happens: the dialog stays hidden and the holder is
                // not notified.
                if (!settingsState.value.swapMappings.isEmpty()) {
                    showSwapMapDialog.value = true
                    holder.onSwapMapRequested()
                }
            }

            16 -> {
                val onTrigger = firstCapture as (LaunchTrigger) -> Unit
                val trigger = secondCapture as LaunchTrigger
                val dialogState = thirdCapture as MutableState<Boolean>
                // The trigger callback runs before the dialog state is cleared.
                onTrigger(trigger)
                dialogState.value = false
            }

            17 -> {
                val onDismiss = firstCapture as () -> Unit
                val onSave = secondCapture as (Boolean) -> Unit
                val onEdit = thirdCapture as () -> Unit
                // Runs dismiss, then save with true, then edit, in that fixed order.
                onDismiss()
                onSave(true)
                onEdit()
            }

            18 -> {
                val viewModel = secondCapture as AppViewModel
                val onAppClick = firstCapture as () -> Unit
                val state = thirdCapture as State<PrefsState>
                // Behaviour depends on the current wallpaper type. When it is ESDE, the toggle
                // target picks a replacement; any other type switches back to ESDE.
                val currentType = viewModel.currentWallpaper().type
                val target = state.value.wallpaperToggleTarget
                if (currentType == MediaType.ESDE) {
                    // Ordinals 1 to 3 fall back to resetToDefault when their stored path is null.
                    // Ordinal 0 always resets, 4 clears the wallpaper to NONE, and any other
                    // ordinal throws.
                    when (target.ordinal) {
                        0 -> viewModel.resetToDefault()
                        1 -> {
                            val path = viewModel.imagePath()
                            if (path != null) {
                                viewModel.setCurrentWallpaper(path, MediaType.IMAGE)
                            } else {
                                viewModel.resetToDefault()
                            }
                        }
                        2 -> {
                            val path = viewModel.gifPath()
                            if (path != null) {
                                viewModel.setCurrentWallpaper(path, MediaType.GIF)
                            } else {
                                viewModel.resetToDefault()
                            }
                        }
                        3 -> {
                            val path = viewModel.videoPath()
                            if (path != null) {
                                viewModel.setCurrentWallpaper(path, MediaType.VIDEO)
                            } else {
                                viewModel.resetToDefault()
                            }
                        }
                        4 -> viewModel.setCurrentWallpaper(null, MediaType.NONE)
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    viewModel.switchToEsde()
                }
                // onAppClick runs on every path once the wallpaper change is made.
                onAppClick()
            }

            19 -> {
                val current = secondCapture as ButtonStores
                val onAppClick = firstCapture as () -> Unit
                val visible = thirdCapture as State<Boolean>
                // Inverts the current visibility: a visible value of true sets false, and false
                // sets true.
                current.setVisible(!visible.value)
                onAppClick()
            }

            20 -> {
                val onSave = secondCapture as (Any?, () -> Unit) -> Unit
                val availableApps = thirdCapture as List<AppInfo>
                val onEdit = firstCapture as () -> Unit
                // Converting to a set collapses duplicate package names, so two entries for one
                // package yield a single element.
                val packages = availableApps.map { it.packageName }
                onSave(packages.toSet(), onEdit)
            }

            21 -> {
                val confirmed = firstCapture as Float?
                val tempRating = secondCapture as MutableFloatState
                val showRatingDialog = thirdCapture as MutableState<Boolean>
                // A null confirmed rating sets the slider to 80 rather than leaving its last
                // value. The dialog then closes.
                tempRating.floatValue = confirmed ?: 80f
                showRatingDialog.value = false
            }

            22 -> {
                val store = secondCapture as NameStore
                val pkg = thirdCapture as String
                val onEdit = firstCapture as () -> Unit
                // The selection is made before the edit callback runs.
                store.select(pkg)
                onEdit()
            }

            23 -> {
                val actions = firstCapture as AppActions
                val target = secondCapture as JarnAppOptionsTarget
                val state = thirdCapture as MutableState<JarnAppOptions>
                val current = state.value.display
                // toggle between the primary display and the current one
                val next = if (current == DisplayTarget.PRIMARY_DISPLAY) DisplayTarget.CURRENT_DISPLAY else DisplayTarget.PRIMARY_DISPLAY
                // Any value other than PRIMARY_DISPLAY flips to PRIMARY_DISPLAY. The choice is
                // stored through actions and mirrored into a copy of the state, so the two stay in
                // step.
                actions.setLaunchDisplay(target.packageName, next)
                state.value = state.value.copy(display = next)
            }

            24 -> {
                val focusRegistry = firstCapture as FocusRegistry
                val app = secondCapture as DockApp
                val draggedApp = thirdCapture as MutableState<Any?>
                // Ends the drag for this app's key, then clears the dragged-app state.
                focusRegistry.finishDrag(app.key)
                draggedApp.value = null
            }

            25 -> {
                val focusRegistry = firstCapture as FocusRegistry
                val key = secondCapture as String
                val draggedHeader = thirdCapture as MutableState<Any?>
                // Same sequence as case 24, keyed by a captured header string.
                focusRegistry.finishDrag(key)
                draggedHeader.value = null
            }

            26 -> {
                val settingsLoader = firstCapture as SettingsLoader
                val key = secondCapture as String
                val dialogState = thirdCapture as NavHostController
                // Writes back the customizations with this key removed, so an absent key leaves
                // them unchanged. Navigation pops only after the write call returns.
                FrontendUtils.setSystemCustomizations(
                    settingsLoader,
                    (settingsLoader.settings.value as PrefsState).systemCustomizations.minus(key),
                )
                dialogState.popBackStack()
            }

            27 -> {
                val audioManager = secondCapture as PlaybackController
                val sheet = thirdCapture as FolderSheetState
                val onDismiss = firstCapture as () -> Unit
                // The sheet must be a ConfirmRemoveFolder; any other FolderSheetState throws
                // ClassCastException here.
                val path = (sheet as ConfirmRemoveFolder).folder.path
                val editor = audioManager.prefs().edit()
                // Set subtraction builds a new set without this path, so removing a path that is
                // not present writes the same contents back. The edit is saved with apply, then
                // the library is refreshed and the sheet dismissed.
                editor.putStringSet("jingle_local_folders", audioManager.readStringSet("jingle_local_folders") - path)
                editor.apply()
                (audioManager.libraryProvider.get() as JingleLibrary).refresh()
                onDismiss()
            }

            28 -> {
                val onDismiss = firstCapture as () -> Unit
                val onEditFolders = secondCapture as (Any?) -> Unit
                val sheet = thirdCapture as FolderSheetState
                onDismiss()
                // Dismisses before opening the folder editor; the sheet must be a FolderActions or
                // the cast throws.
                onEditFolders((sheet as FolderActions).folder)
            }

            else -> {
                val audioManager = secondCapture as PlaybackController
                val sheet = thirdCapture as JingleRepoRemoval
                val onDismiss = firstCapture as () -> Unit
                // Any caseIndex outside 0 to 28 lands here, and the sheet must be a
                // ConfirmRemoveSlug.
                val slug = (sheet as ConfirmRemoveSlug).slug
                val libraryProvider = audioManager.libraryProvider
                val download = audioManager.currentDownload.value as JingleDownload?
                if ((download?.slug) == slug) {
                    audioManager.downloadJob?.cancel(null)
                }
                val editor = audioManager.prefs().edit()
                // The slug is removed from two stores: the configured repositories here, and the
                // downloaded set kept in the library's own preferences below.
                editor.putStringSet("jingle_repos", audioManager.readStringSet("jingle_repos") - slug)
                editor.apply()
                val library = libraryProvider.get() as JingleLibrary
                // toMutableSet makes a new set, so the removal does not touch the set returned by
                // downloadedRepos.
                val downloaded = library.downloadedRepos().toMutableSet()
                downloaded.remove(slug)
                val libraryEditor = library.prefs.edit()
                libraryEditor.putStringSet("jingle_downloaded_repos", downloaded)
                libraryEditor.apply()
                (libraryProvider.get() as JingleLibrary).refresh()
                onDismiss()
            }
        }
        // Every branch reaches this Unit return except case 7, which returns its rectangle or null
        // directly.
        return Unit
    }
}
