package app.artwork2

import android.content.Context
import android.os.Environment
import androidx.core.content.edit
import app.prefs.GameInfo
import app.library3.ArtKind as MediaType
import app.scraper.ScrapeCandidate
import app.library3.ScrapeError
import app.scraper.ScrapeResult
import app.scraper.ScrapeRequest
import app.scraper.ScrapeCancelled
import app.scraper.ScrapeIdle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File
import java.util.zip.CRC32

/**
 * Discovers and downloads scraped artwork for the Game Explorer, using ScreenScraper
 * and SteamGridDB, and publishes the progress of a fetch as [ScrapeResult]s.
 */
class ArtworkRepository(
    private val context: Context,
    val screenScraper: Scraper,
    val steamGridDb: ScraperSource,
    private val prefs: ScraperHashCache,
) {
    /**
     * With SupervisorJob, a failing child does not cancel the scope or its other children.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField
    var job: Job? = null

    /**
     * Writable only inside the module. Observers outside it get the read-only view below.
     */
    @JvmField
    internal val events = MutableStateFlow<ScrapeResult>(ScrapeIdle)
    val publicEvents: StateFlow<ScrapeResult> = events.asStateFlow()

    fun mediaDirectory(): String {
        // MANAGE_EXTERNAL_STORAGE ("All files access") gives the
        // whole public-storage tree; grant it in Settings, then this lands
        // somewhere browsable in any file manager.
        if (Environment.isExternalStorageManager()) {
            return File(Environment.getExternalStorageDirectory(), "Brirevan Media").absolutePath
        }
        // getExternalFilesDir returns null when shared storage is unavailable, so this falls back
        // to internal storage.
        val base = context.getExternalFilesDir(null) ?: context.filesDir
        return File(base, "Brirevan Media").absolutePath
    }

    /**
     * Where a given candidate should land on disk:
     * mediaDir/<systemName>/<type folder>/<rom base name>.<ext>, or null when the
     * system name or the ROM's base name is blank.
     */
    fun targetFile(game: GameInfo, candidate: ScrapeCandidate): File? {
        val systemName = game.systemName
        if (systemName.isBlank()) return null
        val romName = game.path.substringAfterLast('/', game.path)
        // A name without a dot stays whole. A name like ".zip" leaves a blank base, which returns
        // null.
        val baseName = romName.substringBeforeLast('.')
        if (baseName.isBlank()) return null
        // Candidates without an extension are saved as png.
        val ext = candidate.extension?.lowercase() ?: "png"
        val dir = File(
            File(File(mediaDirectory(), systemName), candidate.mediaType.folderName),
            "$baseName.$ext"
        )
        return dir
    }

    /** Runs only the discovery scans (ScreenScraper CRC32/name lookup, then
     *  SteamGridDB) for one game; nothing is downloaded here. */
    suspend fun fetchCandidates(
        game: GameInfo,
        request: ScrapeRequest,
        screenScraperCreds: Credentials?,
        steamGridDbApiKey: String?,
    ): DiscoverResult {
        val candidates = LinkedHashMap<MediaType, ScrapeCandidate>() // keyed by type so the first scan to provide one wins
        val errors = mutableListOf<ScrapeError>()
        val romName = game.path.substringAfterLast('/', game.path)

        // ScreenScraper runs first and only with developer credentials, so its candidates take
        // priority over SteamGridDB's.
        if (request.screenScraperEnabled && screenScraperCreds != null && screenScraperCreds.hasDevCredentials()) {
            val romAbsolute = game.romAbsolutePath
            val romFile = romAbsolute?.let { File(it) }?.takeIf { it.isFile }
            val crc32 = romFile?.let { file ->
                if (!file.isFile) return@let null
                // Cached per path, size and modification time so unchanged ROMs are hashed once.
                val cacheKey = "crc32|${file.absolutePath}|${file.length()}|${file.lastModified()}"
                // Only a successful hash is stored. An unreadable file gives null, is not cached
                // and is hashed again next time.
                prefs.prefs.getString(cacheKey, null)
                    ?: computeCrc32(file)?.also { prefs.prefs.edit { putString(cacheKey, it) } }
            }
            // Falls back to the name from the path when the ROM isn't a file on disk.
            val nameForToken = (romFile?.name ?: romName)
            val systemId =
                ConfigHash.systemIds[game.systemName.lowercase()]
            val ssResult = screenScraper.search(
                screenScraperCreds, systemId, crc32, nameForToken, romFile?.length()
            )
            ssResult.onSuccess { results ->
                for (media in results) {
                    // Types the request didn't ask ScreenScraper for are ignored.
                    if (media.mediaType !in request.mediaTypesScreenScraper) continue
                    candidates.putIfAbsent(media.mediaType, media) // first scan's candidate per type wins
                }
            }.onFailure { e ->
                errors += ScrapeError(
                    romName,
                    "ScreenScraper: ${e.message ?: e.javaClass.simpleName}"
                )
            }
        }

        if (request.steamGridDbEnabled && !steamGridDbApiKey.isNullOrBlank()) {
            // Only ask SGDB for media types no prior scan already found a candidate for.
            val neededTypes = request.mediaTypesSteamGridDb - candidates.keys
            // No SteamGridDB request is made when every wanted type is already covered.
            if (neededTypes.isNotEmpty()) {
                // For example, "Super_Game (USA) [!].zip" becomes "Super Game".
                val searchTerm = romName
                    .substringBeforeLast('.')
                    .replace(Regex("\\([^)]*\\)"), "")
                    .replace(Regex("\\[[^]]*]"), "")
                    .replace('_', ' ')
                    .replace('.', ' ')
                    .trim()
                    .replace(Regex("\\s+"), " ")
                val sgResult = steamGridDb.search(
                    steamGridDbApiKey, searchTerm, neededTypes
                )
                sgResult.onSuccess { results ->
                    for (media in results) {
                        candidates.putIfAbsent(media.mediaType, media)
                    }
                }.onFailure { e ->
                    errors += ScrapeError(
                        romName,
                        "SteamGridDB: ${e.message ?: e.javaClass.simpleName}"
                    )
                }
            }
        }

        // LinkedHashMap keeps insertion order, so ScreenScraper's candidates come first in the
        // list.
        return DiscoverResult().also { it.medias = candidates.values.toList(); it.errors = errors }
    }


    suspend fun cancelFetch() {
        job?.cancelAndJoin()
        // Set after the join, so Cancelled replaces whatever the job published last.
        events.value = ScrapeCancelled
    }

    /** Upper-case, zero-padded hex CRC32 of the file, or null if it can't be read. */
    private fun computeCrc32(file: File): String? {
        return try {
            val crc = CRC32()
            file.inputStream().use { stream ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    val read = stream.read(buffer)
                    // read returns -1 at end of stream.
                    if (read <= 0) break
                    crc.update(buffer, 0, read)
                }
            }
            // The value fits in 32 bits and is never negative. For example, 0x1A2B prints as
            // "00001A2B".
            java.lang.Long.toString(crc.value, 16).padStart(8, '0').uppercase()
        } catch (e: Exception) {
            null
        }
    }
}
