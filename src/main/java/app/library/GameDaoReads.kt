package app.library

import app.decode.SettingsSource
import app.library2.GameDao
import app.library2.GameEntity
import app.library3.ScrapeChoices
import app.animation.DispatchAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// GameRepository's reads of the games table, over the DAO's own queries (no SQL of their own).

/** Favourite games. */
fun GameDao.observeFavoriteGames(): Flow<List<GameEntity>> = observeAllGames().map { games -> games.filter { it.isFavorite } }

/** Games newest first, by their row id. */
fun GameDao.observeRecentlyAdded(): Flow<List<GameEntity>> = observeAllGames().map { games -> games.sortedByDescending { it.id } }

/** The games the library holds (the scans keep only games whose files stand). */
fun GameDao.observeInstalledGames(): Flow<List<GameEntity>> = observeAllGames()

/** Games played at least once. */
fun GameDao.observePlayedGames(): Flow<List<GameEntity>> = observeAllGames().map { games -> games.filter { it.lastPlayed != null } }

/** The [limit] games played last, newest first. */
fun GameDao.observeRecentGames(limit: Int): Flow<List<GameEntity>> =
    observePlayedGames().map { games -> games.sortedByDescending { it.lastPlayed }.take(limit) }

/** The game of a source's system stored under its relative path, or null. */
suspend fun GameDao.getGameById(sourceId: Long, systemId: String, relativePath: String): GameEntity? =
    getAllGamesOnce(systemId, sourceId).firstOrNull { it.relativePath == relativePath }

/** The stored games among [ids]. */
suspend fun GameDao.getGamesByIds(ids: List<Long>): List<GameEntity> {
    val wanted = ids.toHashSet()
    return observeAllGames().first().filter { it.id in wanted }
}

/** The game of a system stored under its relative path in any source, or null. */
suspend fun GameDao.findGame(systemId: String, relativePath: String): GameEntity? =
    observeAllGames().first().firstOrNull { it.systemId == systemId && it.relativePath == relativePath }

/** Whether the game's system, or the game itself (its system and relative path), is hidden. */
fun LibraryVisibility.isHidden(game: GameEntity): Boolean = isHidden(game.systemId, game.relativePath, game.displayName)

/** The hidden systems and games, as the settings hold them (the adapter's target is the settings source). */
fun DispatchAdapter.observeFilter(): Flow<LibraryVisibility> = (target as SettingsSource).settingsFlow() as Flow<LibraryVisibility>

/** The scraping choices as they stand (the adapter's target is the settings source). */
fun DispatchAdapter.snapshot(): ScrapeChoices = (target as SettingsSource).readSettings()

/** Whether ScreenScraper, the first source, is on. */
val ScrapeChoices.primaryEnabled: Boolean get() = screenScraperEnabled

/** Whether SteamGridDB, the second source, is on. */
val ScrapeChoices.secondaryEnabled: Boolean get() = steamGridDbEnabled

/** The game's media row (its art paths), as the media DAO's query by game reads it. */
@Suppress("UNCHECKED_CAST")
fun app.library2.GameMediaDeleter.observeMedia(gameId: Long): Flow<app.library2.MediaEntity?> =
    androidx.room.coroutines.createFlow(database, false, arrayOf("media"), app.library2.DispatchLambda(2).also { it.capturedId = gameId })
        as Flow<app.library2.MediaEntity?>

/** Whether ScreenScraper can be asked: its developer and user credentials are set. */
fun app.library3.HttpSource.isReady(): Boolean = isConfigured()

/** SteamGridDB's saved credentials. */
val app.library3.SteamGridDbClient.store: app.library3.CredentialsStore get() = settings

@Suppress("UNCHECKED_CAST")
val app.library3.CredentialsStore.state: kotlinx.coroutines.flow.StateFlow<app.library3.CredentialsSnapshot>
    get() = credentialsFlow as kotlinx.coroutines.flow.StateFlow<app.library3.CredentialsSnapshot>

/** SteamGridDB's API key. */
val app.library3.CredentialsSnapshot.apiKey: String get() = steamGridDbApiKey

// GameArtFetcher's reads.

/** The settings as they stand ([SettingsLoader.settings]). */
val app.launcher.SettingsLoader.state: kotlinx.coroutines.flow.StateFlow<app.prefs.PrefsState> get() = settings

/** The hidden systems and games, as the settings hold them. */
@Suppress("UNCHECKED_CAST")
fun SettingsSource.cached(): Flow<LibraryVisibility> = settingsFlow() as Flow<LibraryVisibility>

/** The scraping choices as they stand. */
fun SettingsSource.getSettings(): ScrapeChoices = readSettings()

val ScrapeChoices.sgdbEnabled: Boolean get() = steamGridDbEnabled
val ScrapeChoices.ssEnabled: Boolean get() = screenScraperEnabled

@Suppress("UNCHECKED_CAST")
val ScrapeChoices.sgdbTypes: Set<app.library3.ArtKind> get() = steamGridDbKinds as Set<app.library3.ArtKind>

@Suppress("UNCHECKED_CAST")
val ScrapeChoices.ssTypes: Set<app.library3.ArtKind> get() = screenScraperKinds as Set<app.library3.ArtKind>

/** A system's games in row order. */
@Suppress("UNCHECKED_CAST")
fun GameDao.observeBySystemAndPk(systemId: String): Flow<List<GameEntity>> =
    (observeGamesBySystem(systemId) as Flow<List<GameEntity>>).map { games -> games.sortedBy { it.id } }

/** All games in row order. */
fun GameDao.observeAllByPk(): Flow<List<GameEntity>> = observeAllGames().map { games -> games.sortedBy { it.id } }

/** Whether the scrape passes the game by: a hidden game (by the settings' filter) is not scraped. */
fun hasAnyArt(filter: LibraryVisibility, game: GameEntity): Boolean = filter.isHidden(game)
