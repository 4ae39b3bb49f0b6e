/*
 * Builds click handlers for the dialogs: each function captures its arguments and returns a
 * no-argument lambda, so the State values it reads are read when the handler runs, not when it is
 * built. Setup uses one flag in two places. setupNextAction writes the "setup_completed" boolean
 * in setupPreferences.prefs once the stepper reaches SetupReady. finishOnboardingAction reads that
 * flag to choose between opening home and restarting onboarding. The other handlers store or clear
 * custom names, run a download in a coroutine while raising a progress flag, remove a repo from
 * two preference sets, and pick a media uri.
 */
package ui.components.dialog

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.launcher.ActionEvent
import app.core2.CompletionCallback
import app.home.HomeViewModel
import app.flow.launchApp
import app.model.JingleDownloader
import app.launcher.LandatroManager
import app.launcher.NameStore
import app.prefs.PrefsState
import app.launcher.SetupPreferences
import app.setup.SetupReady
import app.setup.SetupState
import app.setup.SetupStepper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Launches the app on the primary display when it is configured for it, else on the current one.
fun launchOnDisplayAction(
    appKey: String,
    context: Context,
    packageName: String,
    onLaunched: () -> Unit,
    prefsState: State<PrefsState>
): () -> Unit = {
    launchApp(
        context,
        packageName,
        if (prefsState.value.systemTopScreenSet.contains(appKey)) ActionEvent.PRIMARY_DISPLAY else ActionEvent.CURRENT_DISPLAY,
        null
    )
    onLaunched()
}

/**
 * Closes and dismisses before the check; a missing "setup_completed" key reads as false, so
 * onboarding restarts.
 */
fun finishOnboardingAction(
    onClose: () -> Unit,
    onDismiss: () -> Unit,
    setupPreferences: SetupPreferences,
    homeViewModel: HomeViewModel,
    onRestartOnboarding: () -> Unit
): () -> Unit = {
    onClose()
    onDismiss()
    if (setupPreferences.prefs.getBoolean("setup_completed", false)) {
        homeViewModel.openHome()
    } else {
        onRestartOnboarding()
    }
}

// An empty or unchanged name clears the custom name.
fun saveCustomNameAction(
    defaultName: String,
    nameStore: NameStore,
    key: String,
    onDone: () -> Unit,
    nameInput: MutableState<String>
): () -> Unit = {
    val name = nameInput.value.trim()
    if (name != defaultName && name.length != 0) {
        // Example: with defaultName "Music", the input "  Mix " trims to "Mix" and is stored,
        // while " Music " trims to the default and goes to removal.
        nameStore.setName(key, name)
    } else {
        nameStore.removeName(key)
    }
    onDone()
}

fun setupNextAction(
    setupPreferences: SetupPreferences,
    completionCallback: CompletionCallback,
    onFinished: () -> Unit,
    stepper: SetupStepper,
    currentStep: MutableState<SetupState>
): () -> Unit = {
    if (currentStep.value is SetupReady) {
        // apply writes to disk later but updates the in-memory prefs at once, so
        // finishOnboardingAction reading the flag after onFinished sees true.
        setupPreferences.prefs.edit().putBoolean("setup_completed", true).apply()
        completionCallback.onComplete()
        onFinished()
    } else {
        // Any step other than SetupReady only advances the stepper and leaves the flag alone.
        stepper.next()
    }
}

fun downloadLandatroAction(
    scope: CoroutineScope,
    downloader: JingleDownloader,
    onDone: () -> Unit,
    onResult: (Boolean) -> Unit,
    downloading: MutableState<Boolean>
): () -> Unit = {
    scope.launch {
        // The flag is raised inside the coroutine, so it turns true only once the coroutine
        // starts.
        downloading.value = true
        val success = downloader.download()
        // Lowered before the callbacks, so onResult and onDone see downloading as false.
        downloading.value = false
        onResult(success)
        onDone()
    }
}

/**
 * Removes every copy of repo from the list state and from "jingle_repos", then drops it from the
 * store's "jingle_downloaded_repos" set and refreshes downloadedRepos by reading the store again.
 */
fun removeJingleRepoAction(
    repo: String,
    landatroManager: LandatroManager,
    selectedRepo: State<String?>,
    prefs: SharedPreferences,
    repos: MutableState<List<String>>
): () -> Unit = {
    if (selectedRepo.value == repo) {
        // Clears the selection only when the removed repo is the selected one.
        landatroManager.clearSelection()
    }
    val list = repos.value.filter { it != repo }
    repos.value = list
    val editor = prefs.edit()
    editor.putStringSet("jingle_repos", list.toSet())
    editor.apply()

    // Forget the repo's downloaded state as well
    val store = landatroManager.store
    val downloaded = store.getDownloadedRepos().toMutableSet()
    downloaded.remove(repo)
    val downloadedEditor = store.prefs.edit()
    downloadedEditor.putStringSet("jingle_downloaded_repos", downloaded)
    downloadedEditor.apply()
    landatroManager.downloadedRepos.value = store.getDownloadedRepos()
}

// Reuses a pending selection or a saved uri that still has persisted read access, else opens the picker.
fun pickMediaAction(
    onSelected: (String, Boolean, String?, String?) -> Unit,
    context: Context,
    pendingSelection: MutableState<Pair<String?, String>?>,
    savedUri: MutableState<String?>,
    showPicker: MutableState<Boolean>
): () -> Unit = {
    val pending = pendingSelection.value
    if (pending != null) {
        // The pending pair holds an optional value first and the uri second; the uri is passed as
        // both the first and third arguments.
        val uri = pending.second
        onSelected(uri, true, uri, pending.first)
    } else {
        val uri = savedUri.value
        // Access counts only if a persisted grant has a uri string exactly equal to the saved one
        // and includes read permission.
        val hasPermission = uri != null &&
            context.contentResolver.persistedUriPermissions.any {
                it.uri.toString() == uri && it.isReadPermission
            }
        if (uri != null && hasPermission) {
            onSelected(uri, true, null, null)
        } else {
            // Without a pending selection or a usable saved uri, onSelected is not called; the
            // picker is opened instead.
            showPicker.value = true
        }
    }
}
