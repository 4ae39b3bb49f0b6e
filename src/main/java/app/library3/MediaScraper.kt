/*
 * Finds artwork for games from ScreenScraper and SteamGridDB and saves it into per-system folders.
 * The batch run narrows each game's request to the kinds it still lacks, then runs the per-game
 * lookup. It turns each result into a target file and downloads it, keeping one error list for the
 * whole run. The per-game lookup asks ScreenScraper first and SteamGridDB only for kinds still
 * unfilled, so ScreenScraper wins any kind both return. The state starts as Idle and becomes
 * Finished when a batch ends.
 */
package app.library3

import android.content.Context
import app.library2.DaoHolder
import app.library2.GameDao
import app.library2.GameEntity
import app.library2.GameMediaDeleter
import app.systems.SystemCatalog
import app.theme.ViewModelStoreHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File
import java.util.Locale

@Suppress("LongParameterList")
class MediaScraper(
    private val context: Context,
    private val screenScraper: HttpSource,
    private val steamGridDb: SteamGridDbClient,
    private val gameLookup: SystemCatalog,
    library: GameDao,
    private val fileStore: GameMediaDeleter,
    private val prefs: DaoHolder,
) {
    /**
     * Within this class only the batch run writes it, once, at the end.
     */
    private val mutableState = MutableStateFlow<ArtSettingsState>(Idle)
    val state: MutableStateFlow<ArtSettingsState> = mutableState

    /** The SteamGridDB client it asks. */
    val repository: SteamGridDbClient get() = steamGridDb

    @Suppress("CyclomaticComplexMethod")
    suspend fun scrapeMedia(
        game: GameEntity,
        request: ScrapeRequest,
        errors: MutableList<ScrapeError>,
        androidId: String,
    ): List<ScrapedMedia> {
        // Keyed by kind in insertion order, so there is at most one item per kind and
        // ScreenScraper items come before SteamGridDB items.
        val merged = linkedMapOf<ArtKind, ScrapedMedia>()
        if (request.screenScraperEnabled && screenScraper.isConfigured()) {
            val sysInfo = gameLookup.getSystemById(game.systemId)
            val file = File(game.relativePath)
            val result = screenScraper.fetchMedia(
                systemId = sysInfo?.screenScraperSystemId,
                fileName = file.name,
                crc32 = game.crc32,
                md5 = game.md5,
                fileSize = game.fileSizeBytes,
            )
            // A failure does not end the lookup: it is recorded with a source prefix, using the
            // exception's class name when it has no message.
            result.fold(
                onSuccess = { items ->
                    for (item in items) {
                        // Kinds not requested are dropped, and putIfAbsent keeps the first item of
                        // each kind.
                        if (item.kind in request.screenScraperKinds) {
                            merged.putIfAbsent(item.kind, item)
                        }
                    }
                },
                onFailure = { err ->
                    errors += ScrapeError(
                        androidId,
                        "ScreenScraper: ${err.message ?: err::class.java.simpleName}",
                    )
                },
            )
        }
        // The key is read from the credentials flow's current value on each call; a blank key
        // skips SteamGridDB.
        if (request.steamGridDbEnabled && (steamGridDb.settings.credentialsFlow.value as CredentialsSnapshot).steamGridDbApiKey.isNotBlank()) {
            // Only kinds ScreenScraper left unfilled are searched; if none remain, no request is
            // made.
            val missing = request.steamGridDbKinds - merged.keys
            if (missing.isNotEmpty()) {
                // For a path ending in Mega.Man_X (USA) [!].sfc, the extension and both bracket
                // groups go and underscores and dots become spaces. Trimming and collapsing
                // whitespace then give Mega Man X.
                val cleaned = File(game.relativePath).nameWithoutExtension
                    .replace(Regex("\\([^)]*\\)"), "")
                    .replace(Regex("\\[[^]]*]"), "")
                    .replace('_', ' ')
                    .replace('.', ' ')
                    .trim()
                    .replace(Regex("\\s+"), " ")
                val result = steamGridDb.searchMedia(cleaned, missing)
                result.fold(
                    onSuccess = { items ->
                        for (item in items) {
                            merged.putIfAbsent(item.kind, item)
                        }
                    },
                    onFailure = { err ->
                        errors += ScrapeError(
                            androidId,
                            "SteamGridDB: ${err.message ?: err::class.java.simpleName}",
                        )
                    },
                )
            }
        }
        return merged.values.toList()
    }

    /**
     * Scrapes each game with the kinds it still needs and downloads every medium into the game's
     * art folder; the run's tallies are published as [Finished] and returned.
     */
    suspend fun scrapeMedia(games: List<GameEntity>, request: ScrapeRequest): ScrapeSummary {
        // Shared by every game, so its size counts lookup and download failures across the whole
        // run.
        val errors = mutableListOf<ScrapeError>()
        var downloads = 0
        for (game in games) {
            for (item in scrapeMedia(game, applyKindsForGame(request, game), errors, game.displayName)) {
                // Media without a target file, which happens when the base name is blank, are
                // skipped and no error is recorded.
                val target = buildTargetFile(game, item, request.isolatedRoot) ?: continue
                if (steamGridDb.downloadFile(item.url, target)) downloads++
                else errors += ScrapeError(game.displayName, "Download failed: ${item.url}")
            }
        }
        // processed is the number of games given, whether or not any media was found for them.
        mutableState.value = Finished(games.size, downloads, errors.size, errors)
        return ScrapeSummary(games.size, downloads, errors.size)
    }

    /** The run over [games] as GameArtFetcher calls it: [scrapeMedia]. */
    suspend fun scrapeGames(games: List<GameEntity>, request: ScrapeRequest): ScrapeSummary = scrapeMedia(games, request)

    /**
     * Builds root/systemId/folder/base.extension. A COVER hinted JPG for file Zelda.sfc in system
     * snes goes to root/snes/covers/Zelda.jpg, and a missing hint gives png. The root is
     * isolatedRoot when set, else the media root.
     */
    @Suppress("ReturnCount")
    private fun buildTargetFile(game: GameEntity, item: ScrapedMedia, isolatedRoot: File?): File? {
        val base = File(game.relativePath).nameWithoutExtension
        if (base.isBlank()) return null
        val extension = item.extensionHint?.lowercase(Locale.ROOT)
            ?: "png"
        val root = isolatedRoot ?: ViewModelStoreHelper.mediaRoot(context)
        val systemDir = File(root, game.systemId)
        val folderName = when (item.kind) {
            ArtKind.COVER -> "covers"
            ArtKind.MARQUEE -> "marquees"
            ArtKind.FANART -> "fanart"
            ArtKind.GAME_SCREENSHOT -> "screenshots"
            ArtKind.TITLE_SCREENSHOT -> "titlescreens"
            ArtKind.GAME_PLAY_SCREENSHOT -> "miximages"
            ArtKind.VIDEO -> "videos"
        }
        val targetDir = File(systemDir, folderName)
        return File(targetDir, "$base.$extension")
    }

    /**
     * Gives back the request unchanged when there is no per-game callback or it returns null.
     * Otherwise it cuts both sources' kinds to the missing set, so an empty set leaves nothing to
     * keep or search.
     */
    fun applyKindsForGame(request: ScrapeRequest, game: GameEntity): ScrapeRequest {
        val missing = request.kindsForGame?.invoke(game) ?: return request
        return request.copy(
            screenScraperKinds = request.screenScraperKinds intersect missing,
            steamGridDbKinds = request.steamGridDbKinds intersect missing,
        )
    }
}
