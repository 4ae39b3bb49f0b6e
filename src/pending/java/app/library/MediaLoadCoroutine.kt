package app.library

import androidx.compose.runtime.ProduceStateScope
import app.launcher2.ArtSource
import app.files.FileEntry
import app.files.FileGroup
import app.integrity.FileStatus
import app.library2.MediaEntity
import app.util.PathUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the stored media rows and game-list entries for [games] and maps every game,
 * keyed by its id, through [transform]. The second argument handed to [transform]
 * resolves artwork for that game and remembers what it already resolved.
 */
internal suspend fun <R> GameArtRepository.loadWithMedia(
    games: List<LibraryGame>,
    transform: (LibraryGame, (String) -> String?) -> R,
    source: ArtSource,
): Map<Long, R> = withContext(Dispatchers.IO) {
    val index = mediaRepository.index()
    val media = ArrayList<MediaEntity>()
    // Media rows are queried 500 game ids at a time.
    for (chunk in games.map { it.id }.chunked(500)) {
        media += mediaDao.getByGameIds(chunk)
    }
    // A game id with several media rows keeps only the last one that was read.
    val mediaByGame = media.associateBy { it.gameId }
    val entriesBySystem = games.map { it.systemId }.distinct()
        .associateWith { artworkIndex.entriesFor(it) }
    games.associateBy({ it.id }) { game ->
        val names = PathUtils.nameVariants(game.path)
        val entry = entriesBySystem[game.systemId]
            ?.get(File(game.fileName ?: game.path).nameWithoutExtension)
        // Each game gets its own cache. A kind that resolved to null is resolved again on every
        // call, because getOrPut treats a stored null as absent.
        val cache = HashMap<String, String?>()
        val lookup: (String) -> String? = { kind ->
            cache.getOrPut(kind) { resolveArt(kind, entry, game, names, source, index, mediaByGame) }
        }
        transform(game, lookup)
    }
}

/**
 * Checks up to eight entries of [group] after the first one and publishes the paths
 * of those reported as [FileStatus.Missing]. Without a [checkFile] nothing is missing.
 */
internal suspend fun ProduceStateScope<Set<String>>.collectMissingFiles(
    group: FileGroup,
    checkFile: (suspend (FileEntry) -> FileStatus)?,
) {
    // These are the second to ninth entries, so a group of one or no entries checks nothing.
    val entries = group.entries.drop(1).take(8)
    if (checkFile == null) {
        value = emptySet()
        return
    }
    val missing = ArrayList<FileEntry>()
    for (entry in entries) {
        // A check that throws counts as not missing.
        val status = runCatching { checkFile(entry) }.getOrNull()
        if (status == FileStatus.Missing) {
            missing.add(entry)
        }
    }
    // The set is published once, after every check, so readers never see a partial result.
    value = missing.mapTo(HashSet()) { it.path }
}
