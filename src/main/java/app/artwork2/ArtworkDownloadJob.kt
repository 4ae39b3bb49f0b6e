/*
 * Runs one artwork scrape as a coroutine block. For each requested game it asks the repository for
 * candidate media, skips files already on disk, and downloads the rest through the ScreenScraper
 * or SteamGridDB client while counting outcomes. A progress event goes to the repository's state
 * flow before and after each game. After the loop, a finished event with the totals follows. The
 * scope is checked before each game and each candidate, so cancellation stops the loop between
 * downloads, and the totals and onComplete still follow.
 */
package app.artwork2

import app.library3.ScrapeError
import app.prefs.GameInfo
import app.scraper.ScrapeCandidate
import app.scraper.ScrapeFinished
import app.scraper.ScrapeProgress
import app.scraper.ScrapeRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.isActive

/**
 * Walks the request's games. For each one it discovers candidates through
 * [ArtworkRepository.fetchCandidates], downloads those that are not on disk yet and
 * reports progress through the repository's events. When the games run out or the
 * scope is cancelled, it reports the totals and calls [onComplete].
 */
class ArtworkDownloadJob(
    private val request: ScrapeRequest,
    private val repo: ArtworkRepository,
    private val totalCount: Int,
    private val screenScraperCreds: Credentials?,
    private val steamGridDbApiKey: String?,
    private val onComplete: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /** The form the scraper's view model launches it in (a compiled suspend block: its continuation comes last, unused). */
    constructor(
        request: ScrapeRequest, repo: ArtworkRepository, totalCount: Int, screenScraperCreds: Credentials?,
        steamGridDbApiKey: String?, onComplete: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(request, repo, totalCount, screenScraperCreds, steamGridDbApiKey, onComplete)

    /** Launched as a coroutine's block, it runs the scrape in that coroutine's scope. */
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val errors = mutableListOf<ScrapeError>()
        var processedCount = 0
        var skippedCount = 0
        var downloadedCount = 0
        var errorCount = 0

        for (game in request.games as List<GameInfo>) {
            if (!scope.isActive) break
            // The display name is the last path segment, or the whole path when there is no '/';
            // for example, "roms/snes/Mario.sfc" gives "Mario.sfc".
            val name = game.path.substringAfterLast('/', game.path)
            // Shows the counts so far with the game about to be worked on; recentErrors is a copy,
            // so later additions don't alter an event already published.
            repo.events.value = ScrapeProgress(
                processedCount = processedCount,
                totalCount = totalCount,
                skippedCount = skippedCount,
                errorCount = errorCount,
                currentGame = name,
                recentErrors = errors.toList()
            )
            try {
                val result = repo.fetchCandidates(
                    game, request, screenScraperCreds, steamGridDbApiKey
                )
                // Each discovery error adds one to errorCount and goes into the list reported at
                // the end.
                if (result.errors.isNotEmpty()) {
                    errorCount += result.errors.size
                    errors.addAll(result.errors as List<ScrapeError>)
                }
                for (candidate in result.medias as List<ScrapeCandidate>) {
                    if (!scope.isActive) break
                    // A null target, from a blank system name or a blank ROM base name, skips the
                    // candidate without counting it anywhere.
                    val file = repo.targetFile(game, candidate) ?: continue
                    // An existing but empty file counts as missing and is downloaded again.
                    if (file.exists() && file.length() > 0) {
                        skippedCount++
                        continue
                    }
                    // The client is chosen by URL alone: any URL containing "screenscraper.fr"
                    // goes to ScreenScraper, and all others go to SteamGridDB.
                    val ok = if (candidate.url.contains("screenscraper.fr")) {
                        repo.screenScraper.download(candidate.url, file)
                    } else {
                        repo.steamGridDb.download(candidate.url, file)
                    }
                    if (ok) downloadedCount++ else {
                        errorCount++
                        errors.add(ScrapeError(name, "Download failed: ${candidate.url}"))
                    }
                }
            } catch (e: Exception) {
                // An exception ends this game's remaining candidates and counts as one error, but
                // the game still counts as processed.
                errorCount++
                errors.add(ScrapeError(name, e.message ?: e.javaClass.simpleName))
            }
            // Counts games, not media: three games with two downloads each give processed 3 and
            // downloads 6.
            processedCount++
            repo.events.value = ScrapeProgress(
                processedCount = processedCount,
                totalCount = totalCount,
                skippedCount = skippedCount,
                errorCount = errorCount,
                currentGame = name,
                recentErrors = errors.toList()
            )
        }
        // Only this event carries the download total; the skipped count is not included.
        repo.events.value = ScrapeFinished().also {
            it.processed = processedCount
            it.downloads = downloadedCount
            it.errors = errorCount
            it.errorMessages = errors.toList()
        }
        onComplete()
    }
}
