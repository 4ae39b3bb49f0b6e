/*
 * Handles the game stage's companion panel. It reacts to game selection, emulator picks, art saves
 * and back navigation by writing into the shared LaunchState holder, chiefly its mode. Run state,
 * emulator options and cores load in coroutines on the activity's lifecycle scope, so activity,
 * repository and gameRepository must be assigned before any method runs. Opening a companion
 * launch forces the saved active setting on, and closing it restores the earlier value.
 */
package app.game.flow

import androidx.lifecycle.lifecycleScope
import app.common.saveSettings
import app.emulator.RomFolderScanner
import app.library.LibraryGame
import app.launch.buildLaunchTarget
import app.library.ArtChoiceStore
import app.library.GameRepository
import deck.NowPlayingStore
import app.prefs.SettingsWriter
import app.settings.SettingsHolder
import app.shell.NoticePoster
import brian.home.R
import jr.brian.calvivio.shell.JarnStageActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

import app.emulator.option.EmulatorOption
import app.animation.DispatchAdapter
class JarnStageController {
    // The stage activity builds this controller with no arguments and sets what it holds.
    lateinit var activity: JarnStageActivity
    /**
     * Holds the LaunchState object itself, which the methods also read directly through
     * LaunchState's getters; launchController is only another name for this property.
     */
    var state = LaunchState
    var launchController: LaunchState by this::state
    /**
     * The run-state load in flight; startSave cancels it before starting another.
     */
    var loadJob: Job? = null
    // Settings flag in effect before a companion launch; restored when it closes
    var wasActive = false
    // When set, the next game selection also resets the action panel
    var pendingReset = false

    lateinit var repository: GameRepository
    /**
     * Delegated aliases: data reads and writes repository, and launcher reads and writes
     * gameRepository.
     */
    var data: GameRepository by this::repository
    lateinit var gameRepository: RomFolderScanner
    var launcher: RomFolderScanner by this::gameRepository
    // The library data's settings state, as the stage hands it over.
    lateinit var currentGame: DispatchAdapter
    lateinit var flow: StateFlow<*>

    fun onGameSelected(entry: LibraryGame) {
        // Picking the current game again only retries the load when no run state has arrived; a
        // new game clears path-bound state before loading.
        if (LaunchState.getCurrentPath() == entry.path) {
            if (LaunchState.getRunState() == null) {
                startSave(entry)
            }
            return
        }
        state.currentPath.value = entry.path
        state.lastMode = CompanionMode.Actions
        // A companion launch keeps its mode and choices when the selected game changes.
        if (LaunchState.getMode() != CompanionMode.CompanionLaunch) {
            state.mode.value = CompanionMode.Actions
            state.choices.value = emptyList()
        }
        state.runState.value = null
        state.pendingCall.value = null
        state.clearSelection()
        // The flag is consumed, so only the first new selection after it is set also shows the
        // action panel.
        if (pendingReset) {
            pendingReset = false
            state.showActions()
        }
        startSave(entry)
    }

    fun toggleFavorite(game: LibraryGame) {
        // Does nothing until the run state is loaded; it writes the inverse of that loaded flag
        // for the given game's path.
        val runState = LaunchState.getRunState() ?: return
        val next = !runState.isFavorite
        activity.lifecycleScope.launch {
            repository.setFavorite(game.path, next)
        }
    }

    fun onItemAction(game: LibraryGame, action: suspend (LibraryGame) -> Any?) {
        activity.lifecycleScope.launch {
            repository.runStripAction(game.path, action)
        }
    }

    fun navigateTo(mode: CompanionMode) {
        state.setMode(mode)
        // Options load lazily, only for the two emulator-listing modes and only while none are
        // stored yet.
        if (
            (mode == CompanionMode.EmulatorApps || mode == CompanionMode.Companions) &&
            LaunchState.getOptions() == null
        ) {
            activity.lifecycleScope.launch {
                state.options.value = gameRepository.loadEmulatorOptions()
            }
        }
    }

    fun startSave(game: LibraryGame) {
        // Cancelling first keeps a slower load for an earlier game from overwriting the run state
        // of the game picked after it.
        loadJob?.cancel()
        loadJob = activity.lifecycleScope.launch {
            state.runState.value = repository.loadRunState(game, resolveSelection(game))
        }
    }

    fun onChoiceSaved(game: LibraryGame) {
        // Cleared first, so readers see no run state until the reload for the new choice
        // completes.
        state.runState.value = null
        startSave(game)
        state.setMode(CompanionMode.Actions)
        NoticePoster.show(R.string.calvivio_game_choice_saved)
    }

    fun saveArt(game: LibraryGame) {
        // Without a pending art result, nothing is written or reset.
        val b = state.pendingResult.value ?: return
        val result = state.sheetPosition.value
        repository.artWriter.post(ArtChoiceStore(result, game.id, b))
        state.pendingResult.value = null
        state.counter.intValue = 0
        state.setMode(CompanionMode.Edit)
        NoticePoster.show(R.string.calvivio_game_art_saved)
    }

    fun currentSelection(): EmulatorChoice? {
        // A picked option wins over the run state's emulator, but the command comes only from the
        // picked option, so the fallback choice has a null command. Returns null when neither
        // gives a package.
        val packageName = state.getSelectedOption()?.packageName
            ?: state.getRunState()?.currentEmulator
        return packageName?.let {
            EmulatorChoice(
                it,
                state.getSelectedOption()?.command,
                state.pendingError.value,
            )
        }
    }

    fun selectEmulator(game: LibraryGame, entry: EmulatorOption) {
        state.selectedOption.value = entry
        state.pendingError.value = null
        // This is a case-sensitive prefix test: matching packages open Cores, all others open
        // EmulatorScope.
        val b = if (entry.packageName.startsWith("com.retroarch", ignoreCase = false)) {
            CompanionMode.Cores
        } else {
            CompanionMode.EmulatorScope
        }
        if (b == CompanionMode.Cores) {
            // Cleared before the async load so the previous emulator's cores don't show while the
            // new list loads.
            state.pendingOption.value = null
            activity.lifecycleScope.launch {
                state.pendingOption.value = gameRepository.loadCores(game.path)
            }
        }
        state.setMode(b)
    }

    // Falls back to the unresolved target when resolving its source fails.
    suspend fun resolveSelection(game: LibraryGame): LaunchTarget? {
        // With no stored record for the path, there is no launch target.
        val record = repository.fetchGame(game.path) ?: return null
        val target = buildLaunchTarget(record, game.platform)
        return runCatching { gameRepository.resolveSafSource(target, game.path) }.getOrDefault(target)
    }

    fun navigateBack() {
        val mode = state.getMode()
        val selectedOption = state.getSelectedOption()
        val hasPendingError = state.pendingError.value != null
        val hasSelection = selectedOption != null
        // Back targets keyed by the CompanionMode position
        val target = when (mode.ordinal) {
            // Matching by ordinal ties these targets to CompanionMode's declaration order, so
            // reordering the enum changes where back leads.
            2 -> CompanionMode.Emulators
            3 -> if (hasSelection) CompanionMode.Emulators else CompanionMode.Actions
            6 -> if (hasPendingError) CompanionMode.Cores else CompanionMode.Emulators
            7 -> CompanionMode.EmulatorScope
            9 -> CompanionMode.Edit
            10 -> CompanionMode.EditArt
            11 -> CompanionMode.ArtScope
            else -> CompanionMode.Actions
        }
        // These two modes override the computed target: they return to Actions, hide the picker
        // and record the mode being left as the pending action.
        if (mode == CompanionMode.Collections || mode == CompanionMode.BoxColor) {
            state.choices.value = emptyList()
            state.clearSelection()
            state.showActions()
            state.mode.value = CompanionMode.Actions
            state.pickerVisible.value = false
            state.pendingAction.value = mode
            return
        }
        // This branch returns early, skipping the counter reset and setMode below.
        if (target == CompanionMode.Actions) {
            state.choices.value = emptyList()
            state.clearSelection()
            state.showActions()
            return
        }
        // Each step drops what it added. At ordinal 6 with a pending error, back goes to Cores and
        // clears only the error; without one, it goes to Emulators and clears the selected option.
        when (mode.ordinal) {
            3 -> {
                state.selectedOption.value = null
                state.pendingOption.value = null
            }
            6 -> {
                if (state.pendingError.value != null) {
                    state.pendingError.value = null
                } else {
                    state.selectedOption.value = null
                }
            }
            10 -> state.pendingResult.value = null
            else -> {}
        }
        state.counter.intValue = 0
        state.setMode(target)
    }

    fun closeCompanionLaunch() {
        // No-op unless a launch is open, so a second close cannot restore settings twice.
        if (state.getMode() != CompanionMode.CompanionLaunch) {
            return
        }
        state.choices.value = emptyList()
        state.mode.value = state.lastMode
        state.lastMode = CompanionMode.Actions
        val store = SettingsHolder.store
        store.dirty = true
        // Restores the active flag captured on entry, then marks the store dirty and saves.
        store.update(store.current().withActive(wasActive))
        saveSettings(store, store.writer as SettingsWriter)
    }

    fun showCompanionLaunch(packages: List<String>) {
        // Captured only on entry, because a repeat call while open would otherwise record
        // active=true and CompanionLaunch as the state to restore.
        if (state.getMode() != CompanionMode.CompanionLaunch) {
            wasActive = SettingsHolder.store.current().active
        }
        val choices = gameRepository.toChoices(packages)
        if (state.getMode() != CompanionMode.CompanionLaunch) {
            state.lastMode = state.getMode()
        }
        state.choices.value = choices
        state.mode.value = CompanionMode.CompanionLaunch
        // The copy with the companion list is made only when a current entry exists.
        NowPlayingStore.update(NowPlayingStore.current()?.copy(companions = packages))
        val store = SettingsHolder.store
        store.dirty = true
        store.update(store.current().withActive(true))
        saveSettings(store, store.writer as SettingsWriter)
    }
}
