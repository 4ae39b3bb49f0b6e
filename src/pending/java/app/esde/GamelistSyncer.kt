package app.esde

import android.content.Context
import app.library.ArtworkResolver
import app.library2.GameDao
import app.library2.GameEntity
import app.library2.MediaDao
import app.library2.MediaEntity
import app.library2.SourceDao
import app.library2.SourceEntity
import app.util.EsDates
import kotlinx.coroutines.sync.Mutex
import java.io.File

/**
 * Merges parsed EmulationStation gamelist entries into the library database.
 */
class GamelistSyncer(
    private val context: Context,
    private val preferences: AppPreferences,

    private val sourceDao: SourceDao,
    private val gameDao: GameDao,

    private val mediaDao: MediaDao,
    private val artworkResolver: ArtworkResolver,
) {
    private val syncMutex by lazy { Mutex() }

    /**
     * Sync the entries of one system's gamelist into the library database.
     *
     * Returns the number of entries with a non-blank path that were written.
     */
    suspend fun syncSystem(
        source: SourceEntity,
        systemId: String,
        entries: List<EsGame>,
    ): Int {
        var merged = 0
        for (entry in entries) {
            val relativePath = entry.cleanedPath
            // Blank paths are skipped and not counted in the result.
            if (relativePath.isBlank()) continue

            // The lookup key is source id, system id and cleaned relative path; a match turns this
            // entry into an update of that row.
            val existing = gameDao.findByArcadedbNameAndArcadedbIndexAndPath(
                source.id,
                systemId,
                relativePath,
            )

            // Merge rules:
            // - favorite: union of local and gamelist
            // - playCount / playTimeMinutes: larger of local and gamelist
            // - lastPlayed: gamelist value if it parses, else local
            // - name: gamelist name, or the file name when blank
            // - rating: only a positive gamelist rating is kept
            val localDisplay = entry.name.ifBlank { File(relativePath).nameWithoutExtension }

            // A blank or unparseable gamelist date gives null, so the stored lastPlayed is kept,
            // not cleared; parse errors are swallowed here.
            val rawLastPlayed = entry.lastPlayed
            val esLastPlayedMillis: Long? = if (rawLastPlayed != null && rawLastPlayed.isNotBlank()) {
                try {
                    EsDates.parse(rawLastPlayed)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            val mergedLastPlayedMillis: Long? = esLastPlayedMillis ?: existing?.lastPlayed

            // Reusing existing.id makes update target the matched row.
            val game = GameEntity(
                id = existing?.id ?: 0L,
                sourceId = source.id,
                systemId = systemId,
                relativePath = relativePath,
                absolutePath = entry.absolutePath,
                displayName = localDisplay,
                description = entry.description,
                rating = entry.rating.takeIf { it > 0f },
                releaseDate = entry.releaseDate,
                developer = entry.developer,
                publisher = entry.publisher,
                genre = entry.genre,
                players = entry.players,
                favorite = (existing?.favorite == true) || entry.favorite,
                playCount = maxOf(existing?.playCount ?: 0, entry.playCount),
                playTimeMinutes = maxOf(existing?.playTimeMinutes ?: 0, entry.playTimeMinutes),
                lastPlayed = mergedLastPlayedMillis,
                serial = null,
                sortName = entry.sortName,
                altEmulator = entry.altEmulator,
            )

            // The id from insert, or the matched row's id, becomes the media row's gameId.
            val gameId = if (existing == null) {
                gameDao.insert(game)
            } else {
                gameDao.update(game)
                existing.id
            }

            // Only write a media row when the gamelist names at least one media file.
            if (entry.image == null && entry.video == null && entry.marquee == null &&
                entry.thumbnail == null && entry.screenshot == null && entry.titleScreen == null &&
                entry.fanArt == null
            ) {
                // Counted as merged even without media; any stored media row for this game is left
                // unchanged.
                merged++
                continue
            }

            mediaDao.upsert(
                MediaEntity(
                    gameId = gameId,
                    image = entry.image,
                    marquee = entry.marquee,
                    screenshot = entry.screenshot,
                    thumbnail = entry.thumbnail,
                    titleScreen = entry.titleScreen,
                    fanArt = entry.fanArt,
                    video = entry.video,
                )
            )
            merged++
        }
        return merged
    }

    /**
     * Strips "./" before "/", so "./snes/a.sfc" and "/snes/a.sfc" both become "snes/a.sfc" and
     * match the same row.
     */
    private val EsGame.cleanedPath: String
        get() = path.removePrefix("./").removePrefix("/").trim()
}
