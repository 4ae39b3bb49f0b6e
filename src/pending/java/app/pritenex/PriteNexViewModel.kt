/*
 * Exposes the search, progress, filter and event flows held by ButtonState and StateFlowHolder,
 * and starts library scans and folder searches on GameLibraryRepository. The exposed flows are the
 * same objects that clearSearch, setProgress and setFilter write to, so those writes reach anyone
 * collecting them. After a scan or search, a coroutine in the injected scope waits for it to
 * finish and then calls decorateAfterScan. That step imports gamelists on the IO dispatcher only
 * when the settings flag is on, and it logs failures instead of throwing them.
 */
package app.pritenex

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import app.artwork2.ArtworkRepository
import app.esde.LegacyMigrator
import app.launcher.ButtonState
import app.launcher.SettingsLoader
import app.library4.GameLibraryRepository
import app.library4.Scanning
import app.launcher4.FavoritesToggle
import app.launcher4.StateFlowHolder
import app.pinned.PinnedRomInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class PriteNexViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsLoader: SettingsLoader,
    private val buttonState: ButtonState,
    private val artworkRepository: ArtworkRepository,
    private val stateFlowHolder: StateFlowHolder,
    private val gameLibraryRepository: GameLibraryRepository,
    private val legacyMigrator: LegacyMigrator,
    private val favoritesToggle: FavoritesToggle,
    private val scope: CoroutineScope,
) : ViewModel() {
    val searchQuery: StateFlow<String> = buttonState.query
    val progressVisible: StateFlow<Boolean> = buttonState.progressVisible
    val progress: StateFlow<Int> = buttonState.progress
    val clearEvents: SharedFlow<Unit> = buttonState.clearEvents
    val events: SharedFlow<*> = stateFlowHolder.events
    val filter: StateFlow<PinnedRomInfo?> = buttonState.filter
    val state: ButtonState = buttonState

    /** Runs the gamelist decoration after a scan when the setting for it is enabled. */
    suspend fun decorateAfterScan() {
        // The flag is read from the current settings value on each call, so turning it off stops
        // decoration from the next scan onward.
        if (settingsLoader.settings.value.decorateGamelistsAfterScan) {
            try {
                withContext(Dispatchers.IO) {
                    legacyMigrator.importGamelists(true)
                }
            } catch (e: Exception) {
                Log.w("PriteNexViewModel", "Gamelist decoration after scan failed", e)
            }
        }
    }

    fun clearSearch() {
        val state = this.buttonState
        state.query.value = ""
        state.searchJob.cancel(null)
        // This runs after the query is reset and the search job is cancelled, so listeners to
        // clearEvents see an empty query.
        state.clearEvents.tryEmit(Unit)
    }

    fun setProgress(progress: Int) {
        val state = this.buttonState
        // Every call marks progress as visible, and nothing in this class sets it back to false.
        state.progressVisible.value = true
        state.progress.value = progress
    }

    fun refreshGamelist() {
        val library = gameLibraryRepository
        // A call returns without scanning while a scan is running or while search results are
        // present.
        if (library.scanState.value is Scanning || !buttonState.results.value.isEmpty()) return
        library.startScan()
        val onComplete: (Int) -> Unit = {}
        // Waiting happens in the injected scope rather than viewModelScope, and decoration only
        // runs once awaitScan returns.
        scope.launch {
            gameLibraryRepository.awaitScan(onComplete)
            decorateAfterScan()
        }
    }

    fun searchRoms(query: String, onComplete: (Int) -> Unit) {
        val library = gameLibraryRepository
        // While a full scan runs, searches are ignored completely, and onComplete is never called.
        if (library.scanState.value is Scanning) return
        val searchState = library.searchState
        // The search state is set to Scanning before scanFolder is launched, so a second call that
        // arrives meanwhile skips the launch and only waits through awaitSearch below.
        if (searchState.value !is Scanning) {
            searchState.value = Scanning(0, 1, query)
            library.launchTask { library.scanFolder(query) }
        }
        scope.launch {
            gameLibraryRepository.awaitSearch(query, onComplete)
            decorateAfterScan()
        }
    }

    fun setFilter(filter: PinnedRomInfo) {
        val filterState = this.buttonState.filter
        filterState.value = filter
    }
}
