/*
 * Finds library games that lack art and asks the media scraper to fetch only the art kinds each
 * game is missing. downloadArt loads the games and skips those hasAnyArt accepts. It then gathers
 * the kinds offered by enabled sources and has mapMissingTypes compare them with each game's
 * stored art through artTypeMap. That per-game result filters the games passed to scrapeGames and
 * also answers the request's per-game lookup. Scraper state is set here for empty and cancelled
 * runs, and the art service is invalidated after every scrape attempt.
 */
package app.library

import app.decode.SettingsSource
import app.launcher2.ArtKind
import app.library2.GameDao
import app.library2.GameEntity
import app.library3.Cancelled
import app.library3.Finished
import app.library3.MediaScraper
import app.library3.ScrapeRequest
import app.library3.ScrapeSummary
import app.library3.ArtKind as LibraryArtKind
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class GameArtFetcher {

    private lateinit var provider: GameDao
    private lateinit var client: ArtService
    /**
     * client, scope and storage all hold the same ArtService, and dispatcher and selector hold the
     * same SettingsSource, so every alias reads or changes one shared object.
     */
    private lateinit var scope: ArtService
    private lateinit var storage: ArtService
    private lateinit var config: MediaScraper
    private lateinit var dispatcher: SettingsSource
    private lateinit var selector: SettingsSource

    /**
     * The fetcher as the scrape worker's factory makes it: the library's games, its art service (the art read, the
     * folder written and the index renewed after a run), the scraper and the settings source (hidden games, choices).
     */
    constructor(provider: GameDao, client: ArtService, config: MediaScraper, settings: SettingsSource) {
        this.provider = provider
        this.client = client
        scope = client
        storage = client
        this.config = config
        dispatcher = settings
        selector = settings
    }

    // Maps each game id to the art kinds it lacks that the active sources can provide.
    private suspend fun mapMissingTypes(
        missing: ArrayList<GameEntity>,
        active: LinkedHashSet<LibraryArtKind>,
    ): Map<Long, Set<LibraryArtKind>> {
        val result = HashMap<Long, Set<LibraryArtKind>>()
        for (game in missing) {
            // The art settings are read again for each game, so a change during the loop applies
            // to the games that follow it.
            val artSettings = client.settings.state.value
            val existing = withContext(Dispatchers.IO) {
                client.readArt(game, artSettings)
            }
            // Only kinds listed in artTypeMap are checked; for example, stored Cover alone with
            // active {COVER, MARQUEE} yields {MARQUEE}.
            val missingKinds = buildMap {
                for ((kind, libKind) in artTypeMap) {
                    if (existing.slots[kind] == null) put(kind, libKind)
                }
            }.values.filter { it in active }.toSet()
            // Games with no missing active kinds get no entry, which later excludes them from the
            // scrape.
            if (missingKinds.isNotEmpty()) result[game.id] = missingKinds
        }
        return result
    }

    suspend fun downloadArt(system: String?): ScrapeSummary {
        val artEnabled = dispatcher.cached().first()
        val games = if (system != null) provider.observeBySystemAndPk(system).first()
            else provider.observeAllByPk().first()
        val missing = games.filterNotTo(ArrayList()) {
            hasAnyArt(artEnabled, it)
        }

        val choices = selector.getSettings()
        val active = LinkedHashSet<LibraryArtKind>(
            buildSet {
                // A disabled source adds nothing even if it has types chosen, and insertion order
                // puts the first source's types first.
                addAll(if (choices.sgdbEnabled) choices.sgdbTypes else emptySet())
                addAll(if (choices.ssEnabled) choices.ssTypes else emptySet())
            }
        )

        val missingByGame = mapMissingTypes(missing, active)
        // With nothing to scrape, the state is set to Finished with zero counts, and the early
        // return skips the invalidate call in finally.
        if (missingByGame.isEmpty()) {
            config.state.value = Finished(emptyList(), 0, 0, 0)
            return ScrapeSummary()
        }

        return try {
            val scraper = ScrapeRequest(
                sgdbEnabled = choices.sgdbEnabled,
                sgdbTypes = choices.sgdbTypes,
                ssEnabled = choices.ssEnabled,
                ssTypes = choices.ssTypes,
                mediaDir = storage.mediaDir,
                missingTypesFor = { gameId: Long -> missingByGame[gameId] },
            )

            coroutineScope {
                config.scrapeGames(
                    missing.filter { it.id in missingByGame },
                    scraper,
                )
            }
        } catch (e: CancellationException) {
            // The Cancelled state is recorded before rethrowing, so cancellation still propagates
            // to the caller.
            config.state.value = Cancelled
            throw e
        } finally {
            // This runs after success, failure or cancellation of the scrape.
            scope.invalidate()
        }
    }

    companion object {
        private val artTypeMap = mapOf(
            ArtKind.Cover    to LibraryArtKind.COVER,
            ArtKind.Marquee  to LibraryArtKind.MARQUEE,
            ArtKind.Fanart   to LibraryArtKind.FANART,
            ArtKind.Screenshot to LibraryArtKind.GAME_SCREENSHOT,
            ArtKind.Titlescreen to LibraryArtKind.TITLE_SCREENSHOT,
            ArtKind.Miximage  to LibraryArtKind.GAME_PLAY_SCREENSHOT,
        )
    }
}
