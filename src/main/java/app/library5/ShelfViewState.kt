package app.library5

import app.library5.JarnLibraryGame as LibraryGame
import app.library5.PendingAction
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import app.session.LibrarySection as LibraryTab
import app.navigation.Screen

/**
 * UI state hub for the library shelf screen.
 *
 * Owns the [LibraryState], selection/navigation callbacks, refresh
 * counter, and sort order.
 */
class ShelfViewState() {
    var lastUpdateMillis: Long = 0L
    var dirty: Boolean = false
    /** When set, a tile click runs this instead of the normal dispatch. */
    var pendingAction: PendingAction? = null
    private val repositoryState = mutableStateOf<ItemSource>(MockRepository)
    private val shelfState = mutableStateOf(LibraryState())
    /** Invoked with the clicked game when no pending action intercepts the click. */
    val tileRenderer = mutableStateOf<((LibraryGame) -> Unit)?>(null)
    // When set, the systems tab of the library resolves to the focused game.
    @JvmField val libraryMode = mutableStateOf(false)
    /** The open stage's file check of a game (its launch controller's fileStatus); null while no stage is open. */
    val pendingSelection = mutableStateOf<(suspend (LibraryGame) -> Any?)?>(null)
    val error = mutableStateOf<String?>(null)
    @JvmField val refreshCount = mutableIntStateOf(0)
    private val dispatchCount = mutableIntStateOf(0)
    val sortOrder = mutableStateOf<TimeProvider?>(null)
    @JvmField val filterState = mutableStateOf<AppFilter?>(null)
    private val revision = mutableIntStateOf(0)
    /** Exposed through [loading]. */
    val loadingFlag = mutableStateOf(false)
    // Mirror the shelf's focused system and open collection for the loaders.
    @JvmField val nameFlow = MutableStateFlow<String?>(null)
    @JvmField val idFlow = MutableStateFlow<Long?>(null)
    private val retryCountFlow = MutableStateFlow(0)
    @JvmField val visibleFlow = MutableStateFlow(false)

    val loader: ItemSource get() = repositoryState.value
    // `shelf` must be re-assigned to trigger Compose recomposition
    var shelf: LibraryState
        get() = shelfState.value
        set(value) { shelfState.value = value }
    val loading: Boolean by loadingFlag

    /**
     * Re-collects [flow] each time the retry counter changes, folding
     * [onStart] and every emitted result into the shelf.
     */
    suspend fun <T> withLoader(
        flow: Flow<T>,
        onStart: (LibraryState) -> LibraryState,
        onResult: (LibraryState, T) -> LibraryState,
    ) {
        // collectLatest cancels the running collection on each retry bump and reruns onStart and
        // the flow. A StateFlow never completes, so this returns only on cancellation.
        retryCountFlow.collectLatest {
            updateShelf(onStart)
            flow.collect { result -> updateShelf { onResult(this, result) } }
        }
    }

    /**
     * Every change marks the state dirty and mirrors the focused system and open collection into
     * the flows.
     */
    fun updateShelf(block: LibraryState.() -> LibraryState) {
        dirty = true
        shelf = shelf.block()
        nameFlow.value = shelf.focusedSystemId
        idFlow.value = shelf.openCollectionId
    }

    /**
     * Like updateShelf, but it also clears the error and bumps the refresh counter.
     */
    fun load(name: String) {
        error.value = null
        dirty = true
        shelf = shelf.withFocusedGame(name)
        nameFlow.value = shelf.focusedSystemId
        idFlow.value = shelf.openCollectionId
        bumpRefreshCount()
    }

    /**
     * The shelf parameter is a Screen. this.shelf is the state property.
     */
    fun resolveItem(shelf: Screen, item: LibraryTab): Marker4 = this.shelf.let { s ->
        if (libraryMode.value && shelf == Screen.Library && item == LibraryTab.Systems) {
            // In library mode the systems tab resolves to the focused game, if any.
            (s.focusTarget() as? ContinuePlaying)?.let { resume ->
                return GameResume(resume.game, true)
            }
        }
        s.resolveSelection(shelf, item)
    }

    fun clickTile(intent: LibraryGame) {
        // The action is never cleared here, so it intercepts every click until reset.
        pendingAction?.let {
            it.runPending()
            return
        }
        // This counts a dispatch even when no tileRenderer is set.
        dispatchCount.intValue += 1
        tileRenderer.value?.invoke(intent)
    }

    fun bumpRefreshCount() {
        refreshCount.intValue++
    }

    /**
     * The loader refreshes before the counter bump restarts every withLoader collection.
     */
    fun incrementRetry() {
        loader.refresh()
        // A StateFlow skips equal values, so the counter must change to force a restart.
        retryCountFlow.value++
    }

    fun setSortOrder(v: TimeProvider?) {
        sortOrder.value = v
    }
}
