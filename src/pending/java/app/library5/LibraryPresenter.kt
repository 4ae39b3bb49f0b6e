/*
 * Turns GameRepository flows into the shelf's ItemSource. List, detail and load queries each build
 * a flow from repository sources, often merging game rows with settings changes. List-shaped flows
 * are wrapped by toViewState in a HorizontalItemUpdate over a repository state flow. The optional
 * detail repository adds launch stats and download states, with fallback values when it is absent
 * or fails. The lateinit repository, viewModel and navigator must be set before their methods run.
 */
package app.library5

import app.bridge.IndexState
import app.emulator.GameFolderRepository
import app.library.GameDetails
import app.library.GameRepository
import app.library.mergeGameSettings
import app.library.mergeGamesSettings
import app.library2.GameDao
import app.esde2.LibrarySetup
import app.setup.SetupStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Shelf backed directly by [GameRepository] flows. */
class LibraryPresenter : ItemSource {
    lateinit var repository: GameRepository

    lateinit var viewModel: LibrarySetup

    /** Optional source of download states and launch stats. */
    var detail: GameFolderRepository? = null

    lateinit var navigator: IndexState

    /**
     * The value 20 is passed to limitUpdates.
     */
    override fun items(): Flow<*> = toViewState(
        repository.limitUpdates(20),
    )

    override fun allItems(): Flow<*> = toViewState(
        repository.popularGames,
    )

    override fun filtered(query: String): Flow<*> {
        // Copying the field to a local lets the lambda capture the current repository and fails
        // early if it was never set.
        val repo = repository
        // flow with emitAll delays the search until collection; distinctUntilChanged drops
        // repeated equal results.
        return flow { emitAll(repo.search(query)) }.distinctUntilChanged()
    }

    override fun search(gameId: String): Flow<*> {
        val repo = repository
        val game = toViewState(
            repo.cached(
                combine((repo.source as GameDao).gameById(gameId), repo.settings.changes(), ::mergeGameSettings),
            ),
        )
        val stats = detail?.launchStats
        val launches = if (stats != null) {
            // A gameId with no entry gives LaunchStats.EMPTY; an error in the stats flow emits
            // EMPTY once and ends that flow.
            stats.map { it[gameId] ?: LaunchStats.EMPTY }
                .catch { emit(LaunchStats.EMPTY) }
                .distinctUntilChanged()
        } else {
            flowOf(LaunchStats.EMPTY)
        }
        // combine waits until both flows have emitted once; the flowOf fallback emits at once, so
        // only the game flow can delay the first pair.
        return combine(game, launches) { item, launch -> item to launch }
    }

    override fun refresh() {
        repository.scanner.rescan()
        val setup = viewModel
        // Once setup is done, the selection starts over empty.
        if (setup.status.value == SetupStatus.Done) {
            setup.selection.value = emptySet()
        }
        setup.reset()
        setup.load(true)
        // restore is launched in the setup scope, so refresh returns before it finishes.
        setup.scope.launch { setup.restore() }
    }

    fun indexSource(): IndexSource = navigator

    override fun initialState(): Flow<*> {
        val repo = repository
        val games = toViewState(
            repo.cached(
                combine((repo.source as GameDao).allGames(), repo.settings.changes(), ::mergeGamesSettings),
            ),
        )
        // An empty list emits null; flowOn runs the upstream combining and mapping on
        // Dispatchers.Default.
        return games.map { items -> items.firstOrNull() }.flowOn(Dispatchers.Default)
    }

    override fun loadState(): Flow<*> {
        val repo = repository
        val state = repo.state
        val systems = viewModel.systems
        // The empty first value keeps combine from waiting for a real update.
        val updates = repo.updates.onStart { emit(emptySet()) }
        val downloads = detail?.downloadStates
        // The download list is dropped in the combine below, but a change to it still makes the
        // result emit again.
        val folders = if (downloads != null) {
            downloads.map { it.toList() }
                .catch { emit(emptyList()) }
                .distinctUntilChanged()
        } else {
            flowOf(emptyList())
        }
        return combine(state, systems, updates, folders) { restoredIds, startedIds, updatedIds, _ ->
            restoredIds.ids + startedIds + updatedIds
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun details(gameId: String): Flow<*> {
        val repo = repository
        val combined = combine(
            repo.catalog.games().mapLatest { games -> repo.findGame(games, gameId) }.distinctUntilChanged(),
            repo.favorites.ids,
            repo.scanner.progress,
            repo.history.entries,
        ) { game, favorites, progress, history ->
            GameDetails(game, favorites, progress, history)
        }
            .onStart { repo.ensureLoaded() }
            .distinctUntilChanged()
        return combined.map { details -> gameId to details }
    }

    fun toViewState(
        flow: Flow<*>,
    ): HorizontalItemUpdate {
        // Each call creates its own state flow, so the same input flow passed twice yields two
        // separate HorizontalItemUpdate instances.
        val shared = repository.toStateFlow(flow)
        return HorizontalItemUpdate(shared)
    }
}
