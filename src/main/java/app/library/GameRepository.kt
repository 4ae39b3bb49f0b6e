/*
 * Serves the library's games to the UI as flows and suspend lookups, and builds one shared
 * instance per application. DAO streams are combined with the hidden-game filter, the sort order,
 * visibility and display settings, and re-emit only when the result changes. Lookups take a string
 * key, which is split into three parts before the stored game is fetched and converted. Art is
 * attached per page through the cache store and the current art resolver. Scraping of missing art
 * is queued as unique background work.
 */
package app.library

import android.content.Context
import app.launcher.SettingsLoader
import app.launcher4.MediaFolderScanner
import app.launcher4.RecentlyPlayedStore
import app.library2.DaoHolder
import app.library3.ArtSettingsState
import app.library3.ChipResult
import app.library3.CredentialsStore
import app.library3.HttpSource
import app.library3.SteamGridDbClient
import app.library3.MediaScraper as ArtScraper
import app.systems.SystemCatalog
import brian.home.ApplicationComponentImpl2
import brian.home.BrirevanApplication
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.library2.GameDao
import app.library2.GameEntity
import app.library2.SystemRepository
import app.library2.GameMediaDeleter
import history.DispatcherHolder
import jr.brian.frontend.scrape.ScrapeWorker
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import media.MediaSource
import app.decode.SettingsSource
import app.library.ContextHolder
import app.animation.DispatchAdapter
import util.parseTriple
import util.toLibraryGame
import java.util.LinkedHashMap
import app.library.LibraryGameWithArt as GameWithArt

@OptIn(ExperimentalCoroutinesApi::class)
class GameRepository( systemRepository: SystemRepository,  database: GameDao,  store: GameMediaDeleter,  val cacheStore: BannerKind,  config: ActionCallbackHolder,  preferences: MediaScraper,  appContext: ContextHolder,  scheduler: SettingsSection,  ioDispatcher: DispatcherHolder,  statsCache: DispatchAdapter,  apiClient: ArtService,  settingsProvider: SettingsSource,  localeFlow: DispatchAdapter) {
    val database: GameDao = database
    val store: GameMediaDeleter = store


    val config: ActionCallbackHolder = config


    val preferences: MediaScraper = preferences

    val appContext: ContextHolder = appContext
    val scheduler: SettingsSection = scheduler
    val ioDispatcher: DispatcherHolder = ioDispatcher
    val statsCache: DispatchAdapter = statsCache
    val apiClient: ArtService = apiClient
    val settingsProvider: SettingsSource = settingsProvider
    val localeFlow: DispatchAdapter = localeFlow

    val displayState = preferences.displayState

    val visibility = config.visibility

    /**
     * Read once at construction, so the hub's status must already be set when the repository is
     * built, as create does.
     */
    val scrapeStatus = appContext.status

    /** [scrapeStatus] as the scraper setup sheet reads it. */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<ArtSettingsState> get() = scrapeStatus as StateFlow<ArtSettingsState>

    val artState = apiClient.state

    /**
     * The systems list is not used in the result; it only makes the list re-emit when the systems
     * change.
     */
    val allGames =
        combine(
            systemRepository.observeSystems(),
            database.observeAllGames(),
            statsCache.observeFilter()
        ) { _, games, filter ->
            games.filterNot { filter.isHidden(it) }.map { it.toLibraryGame() }
        }.distinctUntilChanged()

    val sortOrder = preferences.sortOrder

    /**
     * transformLatest cancels an arrange still running for an older combination when a newer one
     * arrives, so only the latest order is emitted.
     */
    val sortedGames =
        combine(allGames, sortOrder, visibility) { games, sort, shown -> Triple(games, sort, shown) }
            .transformLatest { (games, sort, shown) -> emit(cacheStore.arrange(games, sort, shown)) }

    val favoriteGames =
        limitUpdates(database.observeFavoriteGames())

    val newGames =
        limitUpdates(database.observeRecentlyAdded())

    /**
     * False for an empty library as well as when every installed game is hidden.
     */
    val hasGames =
        combine(database.observeInstalledGames(), statsCache.observeFilter()) { games, filter ->
            games.any { !filter.isHidden(it) }
        }.distinctUntilChanged()

    /**
     * Int.MAX_VALUE leaves the merged list uncapped.
     */
    val recentGames =
        combine(
            ioDispatcher.observePlayHistory(),
            database.observePlayedGames(),
            statsCache.observeFilter()
        ) { entries, games, filter ->
            mergeGames(entries, games, filter, Int.MAX_VALUE)
        }.distinctUntilChanged()

    /**
     * The result changes when the display settings, the visibility or this game's media change.
     */
    fun observeGame(game: LibraryGame) =
        combine(
            preferences.displayState,
            config.visibility,
            store.observeMedia(game.id)
        ) { display, shown, media -> cacheStore.describe(game, media, display, shown) }
            .distinctUntilChanged()

    /**
     * Every media source appears, even one without a count. For example, counts holding only EsDe
     * with 3 give EsDe as (true, 3) and each other source as (false, 0).
     */
    suspend fun getSourceSummaries(): List<SourceSummary> {
        val counts = config.countBySource()
        return MediaSource.entries.map { source ->
            val count = counts[source]?.count ?: 0
            SourceSummary(source, count > 0, count)
        }
    }

    /**
     * An unparsable key or a key without a stored game gives an empty set. Otherwise the result is
     * the file kinds found for the currently chosen media source.
     */
    suspend fun getAvailableMedia(key: String): Set<*> {
        val (gameId, systemSlug, fileName) = parseTriple(key) ?: return emptySet<Any>()
        val game = database.getGameById(gameId, systemSlug, fileName) ?: return emptySet<Any>()
        return cacheStore.findMedia(game, preferences.mediaSource.value).files.keys
    }

    suspend fun fetchGame(key: String): LibraryGame? {
        val (gameId, systemSlug, fileName) = parseTriple(key) ?: return null
        return database.getGameById(gameId, systemSlug, fileName)?.toLibraryGame()
    }

    suspend fun getGamesByIds(ids: ArrayList<Long>): List<LibraryGame> {
        if (ids.isEmpty()) return emptyList()
        val games = ArrayList<GameEntity>()
        // Queries at most 500 ids at a time, so 1200 ids run as three queries of 500, 500 and 200.
        for (chunk in ids.chunked(500)) {
            games.addAll(database.getGamesByIds(chunk))
        }
        // A duplicated requested id is returned once for each time it is requested, because the
        // result maps over ids and not over the stored games.
        val byId = games.associateBy { it.id }
        // Keeps the order of the requested ids and skips ids without a stored game.
        return ids.mapNotNull { byId[it]?.toLibraryGame() }
    }

    /**
     * Like recentGames, but the DAO query and the merged list are both capped at limit.
     */
    fun observeRecentGames(limit: Int) =
        combine(
            ioDispatcher.observePlayHistory(),
            database.observeRecentGames(limit),
            statsCache.observeFilter()
        ) { entries, games, filter ->
            mergeGames(entries, games, filter, limit)
        }.distinctUntilChanged()

    /**
     * Drops hidden games and converts the rest. An equal list after a filter or DAO update is not
     * emitted again.
     */
    fun limitUpdates(flow: Flow<List<GameEntity>>) =
        combine(flow, statsCache.observeFilter()) { games, filter ->
            games.filterNot { filter.isHidden(it) }.map { it.toLibraryGame() }
        }.distinctUntilChanged()

    /**
     * The display and visibility values are discarded and only cause a re-run. The media source is
     * read at emission time, so changing it alone does not re-run this flow.
     */
    fun toStateFlow(flow: Flow<List<Pair<LibraryGame, GameTileState>>>) =
        combine(
            flow,
            preferences.displayState,
            config.visibility,
            apiClient.state
        ) { items, _, _, resolver -> items to resolver }
            .transformLatest { (items, resolver) ->
                emit(attachMedia(items, preferences.mediaSource.value, resolver))
            }

    /** Stops the queued or running scrape of missing art. */
    fun cancelScrape() {
        // Uses the same unique name that scrapeMissingArt enqueues under.
        WorkManager.getInstance(scheduler.context).cancelUniqueWork("frontend_scrape_all")
    }

    fun scrapeMissingArt(): ScrapeStartResult {
        val settings = localeFlow.snapshot()
        // && binds tighter than ||, so scraping starts when the primary scraper is enabled and
        // ready, or when the secondary is enabled and has a non-blank API key.
        if (settings.primaryEnabled && appContext.primary.isReady() ||
            settings.secondaryEnabled && !appContext.secondary.repository.store.state.value.apiKey.isBlank()
        ) {
            val context = scheduler.context
            val request = OneTimeWorkRequestBuilder<ScrapeWorker>()
                .setInputData(workDataOf("missing_art" to true, "system_id" to null))
                .build()
            // With KEEP, a scrape already queued or running under this name stays, and this
            // request is dropped. Started is still returned.
            WorkManager.getInstance(context)
                .enqueueUniqueWork("frontend_scrape_all", ExistingWorkPolicy.KEEP, listOf(request))
            return ScrapeStartResult.Started
        }
        return ScrapeStartResult.NotConfigured
    }

    /**
     * Merges play history with the games' own lastPlayed and keeps the latest time per game. For
     * example, a history entry for game 7 at 100 and game 7's lastPlayed of 150 give game 7 once,
     * at 150. Each history entry costs one findGame call, and entries without a stored game are
     * skipped.
     */
    internal suspend fun mergeGames(
        recentEntries: List<PlayedEntry>,
        games: List<GameEntity>,
        filter: LibraryVisibility,
        limit: Int
    ): List<LibraryGame> {
        val entries = LinkedHashMap<Long, Pair<GameEntity, Long>>()

        // Keeps the latest timestamp per game, skipping hidden games.
        fun put(game: GameEntity, timestamp: Long) {
            if (filter.isHidden(game)) return
            val existing = entries[game.id]
            // Strictly greater, so an equal timestamp keeps the entry seen first.
            if (existing == null || timestamp > existing.second) {
                entries[game.id] = game to timestamp
            }
        }

        for (entry in recentEntries) {
            val game = database.findGame(entry.systemSlug, entry.fileName)
            if (game != null) put(game, entry.playedAt)
        }
        for (game in games) {
            val lastPlayed = game.lastPlayed
            if (lastPlayed != null) put(game, lastPlayed)
        }

        // The sort is stable, so ties keep insertion order, with history entries first. A limit of
        // 0 gives an empty list.
        return entries.values
            .sortedByDescending { it.second }
            .take(limit)
            .map { (game, timestamp) -> game.toLibraryGame().copy(lastPlayed = timestamp) }
    }

    private suspend fun attachMedia(
        items: List<Pair<LibraryGame, GameTileState>>,
        source: MediaSource,
        resolver: ArtResolver
    ): GamePage {
        val games = items.map { it.first }
        // Two lookups over the same games, one for tile art and one for backgrounds. A game
        // missing from art gets null box art, screenshot and logo.
        val art = cacheStore.lookup(games, source) { resolver.art(it) }
        val backgrounds = cacheStore.lookup(games, source) { resolver.background(it) }
        val pageItems = items.map { (game, state) ->
            val gameArt = art[game.id]
            PageItem(GameWithArt(game, gameArt?.boxArt, gameArt?.screenshot, gameArt?.logo), state)
        }
        // The first game with a background provides the page background.
        var background: String? = null
        // Follows page order, so an earlier game's background wins over a later one's.
        for (game in games) {
            val path = backgrounds[game.id]?.background
            if (path != null) {
                background = path
                break
            }
        }
        return GamePage(pageItems, background)
    }

    /** Sets the favourite mark of the game stored under [key]; nothing when no game is. */
    suspend fun setFavorite(key: String, favorite: Boolean) {
        val (sourceId, systemId, relativePath) = parseTriple(key) ?: return
        val game = database.getGameById(sourceId, systemId, relativePath) ?: return
        // Writes back the whole stored entity with only the favourite mark changed.
        database.upsertGame(game.copy(isFavorite = favorite))
    }

    /** Runs [action] on the game stored under [key]; nothing when no game is. */
    suspend fun runStripAction(key: String, action: suspend (LibraryGame) -> Any?) {
        // The action's result is discarded.
        fetchGame(key)?.let { action(it) }
    }

    companion object {
        /**
         * Volatile so that the unlocked read below sees an instance published inside the
         * synchronized block.
         */
        @Volatile
        private var instance: GameRepository? = null

        /** The application's library data: one repository over the component's library database, settings and scrapers. */
        @JvmStatic
        fun getLibraryData(context: Context): GameRepository {
            val app = context.applicationContext
            // One repository per application (a test's new application gets its own).
            return instance?.takeIf { it.appContext.context === app }
                ?: synchronized(this) { instance?.takeIf { it.appContext.context === app } ?: create(app).also { instance = it } }
        }

        private fun create(app: Context): GameRepository {
            // Throws ClassCastException when the application is not a BrirevanApplication.
            val c = (app as BrirevanApplication).generatedComponent() as ApplicationComponentImpl2
            val settings = c.settingsLoaderProvider.get() as SettingsLoader
            val scanner = c.widgetRepositoryProvider.get() as MediaFolderScanner
            // A lambda, so each call reads the current settings and rescans rather than fixing the
            // folders at creation.
            val folders = { mediaFolders(settings, scanner) }
            val banner = BannerKind(folders)
            val credentials = c.credentialsStoreProvider.get() as CredentialsStore
            // One HTTP client is shared by both scraper clients.
            val client = OkHttpClient()
            val screenScraper = HttpSource(client, credentials)
            val scraper = ArtScraper(
                app, screenScraper, SteamGridDbClient(client, Json, ChipResult(), credentials),
                c.systemCatalogProvider.get() as SystemCatalog, c.secondDao, c.thirdDao, DaoHolder(),
            )
            // status, primary and secondary are set here, before the repository reads them at
            // construction.
            val hub = ContextHolder(app).apply { status = scraper.state; primary = screenScraper; secondary = scraper }
            val source = c.createSingleFactory()
            // SupervisorJob keeps one failed child coroutine from cancelling the others in this
            // scope.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            // The hidden filter and the scrape choices both read the settings source; the scheduler is the hub (its context).
            return GameRepository(
                c.sixthDao, c.secondDao, c.thirdDao, banner, ActionCallbackHolder(source, c.secondDao, banner),
                MediaScraper(ArtChoiceStore(app), GameSortPreferences(app), folders, settings, scope), hub, hub,
                DispatcherHolder(c.recentlyPlayedStoreProvider.get() as RecentlyPlayedStore), DispatchAdapter(0, source),
                ArtService(settings, folders), source, DispatchAdapter(0, source),
            )
        }

        /** The media folders MediaFolderScanner lists (ES-DE's, then the second front end's and the launcher's own when on), by source. */
        private fun mediaFolders(settings: SettingsLoader, scanner: MediaFolderScanner): Map<MediaSource, File> {
            // zip pairs sources and scanned files by position. With the second front end off and
            // the launcher's own media on, sources are [EsDe, Own], and files [a, b] give EsDe→a
            // and Own→b. A shorter file list leaves the later sources out.
            val state = settings.settings.value
            val sources = listOfNotNull(
                MediaSource.EsDe,
                MediaSource.Secondary.takeIf { state.secondaryMediaEnabled },
                MediaSource.Own.takeIf { state.brirevanMediaEnabled },
            )
            @Suppress("UNCHECKED_CAST")
            return sources.zip(scanner.listMediaFiles() as List<File>).toMap()
        }
    }
}
