@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.settings2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.audio.FolderActions
import app.audio.FolderSheetState
import app.launcher4.DisplayTarget
import app.filecache.JarnThemeChoice
import app.filecache.ThemeUiState
import app.launcher.FrontendUtils
import app.launcher.SettingsLoader
import app.launcher.SetupStepper
import app.launcher.model2.AppInfo
import app.launcher4.ButtonStores
import app.launcher4.LastSeenVersionStore
import app.launcher4.NameStore
import androidx.navigation.NavHostController
import app.options.AppActions
import app.options.JarnAppOptions
import app.options.JarnAppOptionsTarget
import app.prefs.LaunchTrigger
import app.prefs.PrefsState
import app.providers.AppViewModel
import app.providers.MediaType
import app.scroll.HapticSelectionState
import app.actions.WallpaperFileStore
import app.settings3.SettingsStore
import wallpaper.ThemeMode
import jr.brian.home.esde.ui.PriteNexResultsActivity
import kotlinx.coroutines.CoroutineScope

/**
 * One function object serving many callbacks: caseIndex picks the branch, and each branch gives
 * the three untyped capture slots its own meaning. A capture of the wrong type throws
 * ClassCastException only when invoked, not at construction.
 */
@Suppress("UNCHECKED_CAST")
class HubActionLambda(
    @JvmField var firstCapture: Any?,
    @JvmField var secondCapture: Any?,
    @JvmField var thirdCapture: Any?,
    @JvmField val caseIndex: Int,
) : () -> Any? {

    constructor(caseIndex: Int) : this(null, null, null, caseIndex)

    /**
     * Returns Unit.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val onDismiss = firstCapture as () -> Unit
                val onSelect = secondCapture as (JarnThemeChoice, String?) -> Unit
                val pending = thirdCapture as JarnThemeChoice
                // Dismiss runs first, then the choice is applied with a null second argument.
                // Branch 1 passes firstCapture there instead.
                onDismiss()
                onSelect(pending, null)
            }

            1 -> {
                val apply = secondCapture as (JarnThemeChoice, String?) -> Unit
                apply(thirdCapture as JarnThemeChoice, firstCapture as String?)
            }

            2 -> {
                val onDismiss = firstCapture as () -> Unit
                val onInstall = secondCapture as (JarnThemeChoice) -> Unit
                val pending = thirdCapture as JarnThemeChoice
                onDismiss()
                onInstall(pending)
            }

            3 -> {
                val onEdit = firstCapture as () -> Unit
                val onDismiss = secondCapture as () -> Unit
                val selection = thirdCapture as Int?
                ThemeUiState.editor = onEdit
                ThemeUiState.onDismiss = onDismiss
                // These are shared static slots: the last caller's handlers replace earlier ones.
                ThemeUiState.selection.value = selection
            }

            6 -> {
                val wallpaperFileStore = firstCapture as WallpaperFileStore
                val target = secondCapture as ThemeMode
                val store = thirdCapture as SettingsStore?
                when (target.ordinal) {
                    0 -> {
                        val viewModel = wallpaperFileStore.wallpaperProvider.get()
                        // The path is read before the wallpaper is cleared, because it would be
                        // lost afterwards and the file could not be deleted.
                        val path = viewModel.currentWallpaper().path
                        viewModel.setCurrentWallpaper(null, MediaType.NONE)
                        wallpaperFileStore.deleteFile(path)
                    }
                    1 -> {
                        val settingsStore = wallpaperFileStore.settingsStoreProvider.get()
                        // The URI is captured before it is reset to null, for the same reason.
                        val uri = settingsStore.lockWallpaperUri.value as String?
                        settingsStore.setLockWallpaperUri(null)
                        wallpaperFileStore.deleteFile(uri)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The bottom wallpaper is cleared after either branch, but only when a store was
                // captured.
                store?.setBottomWallpaperUri(null)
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
                // The stepper is reset before the completion callback, so the callback sees step
                // 0.
                stepper.step = 0
                markCompleted.close()
                onSetupCompleted()
            }

            14 -> {
                val activity = firstCapture as PriteNexResultsActivity
                val scope = secondCapture as CoroutineScope
                val copied = thirdCapture as MutableState<Boolean>
                // Both emits use tryEmit, and their results are ignored.
                activity.searchViewModel().refreshRequests.tryEmit(Unit)
                activity.searchViewModel().resetRequests.tryEmit(Unit)
                PriteNexResultsActivity.closeWithAnimation(scope, copied, 180, activity)
            }

            16 -> {
                val onTrigger = firstCapture as (LaunchTrigger) -> Unit
                val trigger = secondCapture as LaunchTrigger
                val dialogState = thirdCapture as MutableState<Boolean>
                // The trigger runs before the dialog is closed.
                onTrigger(trigger)
                dialogState.value = false
            }

            17 -> {
                val onDismiss = firstCapture as () -> Unit
                val onSave = secondCapture as (Boolean) -> Unit
                val onEdit = thirdCapture as () -> Unit
                // Order: dismiss, save with true, then edit.
                onDismiss()
                onSave(true)
                onEdit()
            }

            18 -> {
                val viewModel = secondCapture as AppViewModel
                val onAppClick = firstCapture as () -> Unit
                val state = thirdCapture as State<PrefsState>
                // From an ESDE wallpaper, switch to the configured target, falling back to the
                // default when that target has no path. From anything else, go back to ESDE.
                val currentType = viewModel.currentWallpaper().type
                val target = state.value.wallpaperToggleTarget
                if (currentType == MediaType.ESDE) {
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
                // Runs whatever branch was taken.
                onAppClick()
            }

            19 -> {
                val current = secondCapture as ButtonStores
                val onAppClick = firstCapture as () -> Unit
                val visible = thirdCapture as State<Boolean>
                // Sets the inverse of the visibility read at click time.
                current.setVisible(!visible.value)
                onAppClick()
            }

            20 -> {
                val onSave = secondCapture as (Any?, () -> Unit) -> Unit
                val availableApps = thirdCapture as List<AppInfo>
                val onEdit = firstCapture as () -> Unit
                val packages = availableApps.map { it.packageName }
                onSave(packages.toSet(), onEdit)
            }

            21 -> {
                val confirmed = firstCapture as Float?
                val tempRating = secondCapture as MutableFloatState
                val showRatingDialog = thirdCapture as MutableState<Boolean>
                // With no confirmed value, the rating resets to 80.
                tempRating.floatValue = confirmed ?: 80f
                showRatingDialog.value = false
            }

            22 -> {
                val store = secondCapture as NameStore
                val pkg = thirdCapture as String
                val onEdit = firstCapture as () -> Unit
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
                // The new display is persisted through actions before the local state copy is
                // updated.
                actions.setLaunchDisplay(target.packageName, next)
                state.value = state.value.copy(display = next)
            }

            26 -> {
                val settingsLoader = firstCapture as SettingsLoader
                val key = secondCapture as String
                val dialogState = thirdCapture as NavHostController
                FrontendUtils.setSystemCustomizations(
                    settingsLoader,
                    (settingsLoader.settings.value as PrefsState).systemCustomizations.minus(key),
                )
                dialogState.popBackStack()
            }

            28 -> {
                val onDismiss = firstCapture as () -> Unit
                val onEditFolders = secondCapture as (Any?) -> Unit
                val sheet = thirdCapture as FolderSheetState
                onDismiss()
                // The sheet must be a FolderActions, otherwise this throws.
                onEditFolders((sheet as FolderActions).folder)
            }

            else -> throw IllegalArgumentException("HubActionLambda has no case $caseIndex")
        }
        return Unit
    }
}
