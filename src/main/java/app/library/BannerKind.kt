package app.library

import app.launcher2.ArtKind
import app.library2.GameEntity
import app.library2.MediaEntity
import app.library5.JarnLibraryGame
import app.library5.SortOrder
import app.library5.TitleSortUtils
import app.library5.shelfGame
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.MediaSource

/** GameRepository's arranging of games and its art lookups in the media folders, by source. */
class BannerKind(val folders: () -> Map<MediaSource, File>) {

    /**
     * The games with hidden ones left out, system by system, each system in the order its sort choice
     * names (a [SortOrder] name, or "title"/"last_played" as stored; by title otherwise).
     */
    fun arrange(games: List<LibraryGame>, sorts: Any?, shown: LibraryVisibility): List<LibraryGame> =
        games.filterNot { shown.isHidden(it.systemId, it.relativePath, it.title) }
            .groupBy { it.systemId }.toSortedMap()
            .flatMap { (system, list) -> sorted(list, (sorts as? Map<*, *>)?.get(system) as? String) }

    private fun sorted(games: List<LibraryGame>, choice: String?): List<LibraryGame> {
        val key = choice?.replace("_", "")?.lowercase(Locale.ROOT)
        val order = SortOrder.entries.firstOrNull { it.name.lowercase(Locale.ROOT) == key } ?: SortOrder.Name
        // The library's own sort (its title without a leading article, year and play keys, ties by title then key).
        val byKey = games.associateBy { it.key }
        return TitleSortUtils.sortByOrder(games.map(LibraryGame::shelfGame), order).map { byKey.getValue((it as JarnLibraryGame).id) }
    }

    /** [find]'s answer for each game that has one, by game id, looked up off the main thread (the resolver searches every source in order). */
    suspend fun <T : Any> lookup(games: List<LibraryGame>, source: MediaSource, find: (LibraryGame) -> T?): Map<Long, T> =
        withContext(Dispatchers.IO) { games.mapNotNull { game -> find(game)?.let { game.id to it } }.toMap() }

    /** The game's art files of each kind in [source]'s media folder. */
    fun findMedia(game: GameEntity, source: MediaSource): GameMediaFiles {
        val folder = folders()[source] ?: return GameMediaFiles(emptyMap())
        val base = File(game.relativePath).nameWithoutExtension
        val files = ArtKind.entries.mapNotNull { kind ->
            val dir = File(File(folder, game.systemId), kind.directoryName)
            dir.listFiles()?.firstOrNull { it.isFile && it.nameWithoutExtension == base }?.let { kind to it }
        }.toMap()
        return GameMediaFiles(files)
    }

    /** A game's details: its media row, the art choices shown and whether it is hidden. */
    fun describe(game: LibraryGame, media: MediaEntity?, display: Any?, shown: LibraryVisibility) =
        GameDetails(game, media, display, shown.isHidden(game.systemId, game.relativePath, game.title))
}

/** A game's art files in one media folder, by kind. */
data class GameMediaFiles(val files: Map<ArtKind, File>)

/** One game as its detail view shows it. */
data class GameDetails(val game: LibraryGame, val media: MediaEntity?, val artChoices: Any?, val hidden: Boolean)
