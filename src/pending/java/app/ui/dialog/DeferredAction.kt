/*
 * Bundles many small UI callbacks into one function object: the integer kind fixed at construction
 * selects a branch of invoke, and the untyped slots first and second carry whatever that branch
 * casts them to. Callers must fill both slots before invoking, because every branch reads them
 * unchecked and a wrong type throws ClassCastException. Most branches return Unit; one builds a
 * string. The branches cover list and dialog selection, focus and keyboard dismissal, folder and
 * system edits, finishing onboarding, and the update check, install and prompt flow.
 */
package app.ui.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import app.apps.AppEntry
import app.apps.AppListState
import app.data.AppStore
import app.data.AppStoreUpdates
import app.emulators.EmulatorController
import app.feedback.FeedbackPlayer
import app.audio.ConfirmRemoveFolder
import app.folders.ConfirmRemovePath
import app.folders.Folder
import app.folders.FolderDialogState
import app.folders.FolderListEntry
import app.folders.FolderPath
import app.folders.OpenPath
import app.folders.RemoveFolder
import app.games.GameFolderItem
import app.library5.GameItem
import app.host.ScreenHost
import app.launcher.LauncherViewModel
import app.launcher.OnboardingManager
import app.prompts.PendingPrompt
import app.settings.SettingsOption
import app.settings.SettingsPage
import app.storage.StoreEdits
import app.systems2.JarnManagedSystem as ManagedSystem
import app.systems2.SystemChoice
import app.systems.SystemDetail
import app.systems.SystemFolder
import app.library5.SystemListItem
import app.systems.SystemsUiState
import app.updates.DownloadedUpdate
import app.updates.UpdateError
import app.updates.UpdateManagers
import app.updates.UpdatePrompt
import app.util.ListUtils
import brian.home.R
import kotlinx.coroutines.launch

/** Small UI callbacks in one class: [kind] picks the behaviour, [first] and [second] hold the captured values. */
class DeferredAction(@JvmField val kind: Int) : () -> Any {
    /**
     * Mutable and untyped so one class can serve every branch; invoke casts it to whatever its
     * kind expects.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Fixes kind at 23 and fills both slots, so invoking clears the visibility flag and records
     * onboarding as completed.
     */
    constructor(onboarding: OnboardingManager, visible: MutableState<Boolean>) : this(23) {
        first = onboarding
        second = visible
    }

    /**
     * Casts to generic types such as MutableState<Boolean> cannot be checked at runtime, so a
     * wrong type argument only fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> (first as (DialogItem) -> Unit).invoke(second as DialogItem)
            1 -> {
                val player = first as FeedbackPlayer?
                val onDone = second as () -> Unit
                // A null player just skips the sound; onDone runs either way.
                player?.play()
                onDone()
            }
            2 -> {
                val launcher = first as LauncherViewModel
                val visible = second as MutableState<Boolean>
                // Changes are applied before the visibility flag is cleared.
                launcher.applyChanges()
                visible.value = false
            }
            3 -> {
                val callback = first as (Any?, () -> Unit) -> Unit
                val onDone = second as () -> Unit
                // The callback receives an empty set as its first argument and onDone as its
                // completion.
                callback.invoke(emptySet<Any?>(), onDone)
            }
            4 -> {
                val focusManager = first as FocusManager
                val keyboard = second as SoftwareKeyboardController?
                focusManager.clearFocus()
                keyboard?.hide()
            }
            5 -> {
                val listState = first as AppListState
                (second as MutableState<Boolean>).value = false
                // Scrolls to a fixed header key after collapsing the flag.
                listState.scrollToKey("calvivio-apps-hidden-header")
            }
            6 -> (first as (AppEntry) -> Unit).invoke(second as AppEntry)
            7 -> {
                val navController = first as NavController
                val reorderKey = second as String
                // Hand the key to the screen below this one, then leave
                navController.previousBackStackEntry?.savedStateHandle?.set("startReorder", reorderKey)
                navController.popBackStack()
            }
            // Converting the list to a set drops duplicate entries before replaceAll.
            8 -> AppStoreUpdates.replaceAll(first as AppStore, (second as List<*>).toSet() as Collection<*>)
            9 -> {
                val suffix = first
                val base = second as State<String>
                // Example: base "a" with first "b" gives "a|b", and a null first gives just "a".
                // This is the only branch whose result is not Unit.
                return if (suffix == null) base.value else base.value + "|" + suffix
            }
            10 -> {
                val folder = first as Folder
                val dialog = second as MutableState<FolderDialogState?>
                // Only opens a confirmation; the actual removal is the branch that wraps a
                // ConfirmRemoveFolder's folder in RemoveFolder.
                dialog.value = ConfirmRemoveFolder(folder)
            }
            11 -> {
                val onAction = first as (RemoveFolder) -> Unit
                val folder = (second as ConfirmRemoveFolder).folder
                onAction(RemoveFolder(folder))
            }
            12 -> (first as (Any?) -> Unit).invoke((second as FolderListEntry).value)
            13 -> {
                val onAction = first as (OpenPath) -> Unit
                val path = (second as FolderPath).path
                onAction(OpenPath(path))
            }
            14 -> {
                val folderPath = first as FolderPath
                val dialog = second as MutableState<FolderDialogState?>
                val path = folderPath.path
                // Like the folder case, this only records a ConfirmRemovePath in the dialog state
                // and removes nothing yet.
                dialog.value = ConfirmRemovePath(path)
            }
            15 -> {
                val controller = first as EmulatorController
                val system = second as ManagedSystem
                // Sends the inverse of the current flag, so an enabled system becomes disabled and
                // vice versa.
                controller.setEnabled(system.id, !system.enabled)
            }
            16 -> {
                val detail = first as SystemDetail
                (second as MutableState<SystemDetail?>).value = detail
            }
            17 -> {
                val item = first as SystemListItem
                val state = second as MutableState<SystemsUiState>
                // Writes a new state copy holding the item copied with selected set, so observers
                // see a new value instead of an in-place change.
                state.value = state.value.copy(selection = (item as SystemChoice).copy(selected = true))
            }
            18 -> {
                val controller = first as EmulatorController
                val list = ListUtils.wrap((second as SystemFolder).path)
                // The folder path is wrapped as a list and written to the controller's store with
                // setAll.
                StoreEdits.setAll(controller.store, list)
            }
            19 -> (first as (Any?) -> Unit).invoke((second as GameItem).game)
            20 -> (first as (Any?) -> Unit).invoke((second as GameFolderItem).folder)
            21 -> StoreEdits.remove(first as AppStore, second as String)
            22 -> {
                val prompt = first as PendingPrompt?
                val visible = second as MutableState<Boolean>
                // A null prompt leaves the flag untouched; this branch can show the dialog but
                // never hides it.
                if (prompt != null) {
                    visible.value = true
                }
            }
            23 -> {
                val onboarding = first as OnboardingManager
                (second as MutableState<Boolean>).value = false
                onboarding.completedState.value = true
                // The in-memory flag changes at once, while apply() writes the preference
                // asynchronously.
                onboarding.preferences.edit().putBoolean("onboarding_completed", true).apply()
            }
            24 -> {
                val host = first as ScreenHost
                val focusRequester = second as FocusRequester
                val manager = UpdateManagers.get()
                // The check is launched on the manager's scope only when beginAction returns true;
                // otherwise nothing runs.
                if (manager.beginAction(focusRequester, R.string.calvivio_update_checking)) {
                    manager.scope.launch { manager.checkForUpdate(host) }
                }
            }
            25 -> {
                val host = first as ScreenHost
                val update = second as DownloadedUpdate
                val manager = UpdateManagers.get()
                val download = update.download
                val error = try {
                    val context = host.context
                    val file = download.file
                    // The authority is the package name plus ".provider"; getUriForFile throws
                    // IllegalArgumentException when the file lies outside the provider's
                    // configured paths, and the second catch turns that into the install-failed
                    // error.
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                    // NEW_TASK lets the activity start from a non-activity context, and the read
                    // grant lets the receiving installer open the content URI.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    context.startActivity(intent)
                    null
                } catch (e: ActivityNotFoundException) {
                    UpdateError(
                        R.string.calvivio_update_install_failed_title,
                        R.string.calvivio_update_install_failed_message
                    )
                } catch (e: IllegalArgumentException) {
                    UpdateError(
                        R.string.calvivio_update_install_failed_title,
                        R.string.calvivio_update_install_failed_message
                    )
                }
                // Reached on both paths: error is null after a successful start, otherwise it is
                // the install-failed error.
                manager.showError(error)
            }
            26 -> {
                val host = first as ScreenHost
                val prompt = second as UpdatePrompt
                // Passes both of the prompt's actions to the shared update manager.
                UpdateManagers.get().handlePrompt(host, prompt.primary, prompt.secondary)
            }
            27 -> {
                val haptics = first as HapticFeedback
                val state = second as MutableState<Boolean>
                // Long-press haptic first, then the flag flips, so false becomes true.
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                state.value = !state.value
            }
            28 -> (first as (SettingsOption) -> Unit).invoke(second as SettingsOption)
            else -> {
                // Any kind not matched above, whether negative or above 28, lands here and opens
                // the given settings page.
                val page = first as SettingsPage
                (second as MutableState<SettingsPage?>).value = page
            }
        }
        return Unit
    }
}
