package app.library5

import androidx.room.util.performSuspending
import app.launcher.QueryDispatcher
import app.library.GameRepository
import app.library.LibraryGame
import app.library2.CollectionEntity
import app.library2.CollectionMemberRow
import appstate.AppSingletons
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import romscan.SystemsEntryPoint

/** A game as the shelf shows it (and the library's sort reads it), with what the library knows of it and of its play. */
fun LibraryGame.shelfGame() = JarnLibraryGame(
    key, systemId, title,
    metadata = GameMetadata(description, developer, publisher, genre, players, releaseDate, rating?.toString(),
        playTimeMinutes.toLong(), lastPlayed, playCount),
)

/**
 * The library's item source that the shelf ([ShelfViewState]) loads from: its systems, games, favourites, the games
 * played and the collections with their items, read from the library as its data lists them (hidden games left out,
 * each system in its sort choice), again each time the games change. What the shelf asks no other question of goes to
 * [EmptyDataSource].
 */
object MockRepository : ItemSource by EmptyDataSource.INSTANCE {
    private fun library() = EntryPointAccessors.fromApplication(AppSingletons.appContext, SystemsEntryPoint::class.java)

    private fun games() = GameRepository.getLibraryData(AppSingletons.appContext).sortedGames

    private fun feed(pick: (List<LibraryGame>) -> List<LibraryGame>): Flow<LibraryFeed<JarnLibraryGame>> =
        games().map { LibraryFeed(pick(it).map(LibraryGame::shelfGame), JarnApplicationHolder) }

    /** The games of the system [query], in its order. */
    override fun search(query: String) = feed { games -> games.filter { it.systemId == query } }

    /** Every game the library shows. */
    override fun allItems() = feed { it }

    fun favorites() = feed { games -> games.filter { it.isFavorite } }

    /** The games played, the last played first. */
    fun recent() = feed { games -> games.filter { it.lastPlayed != null }.sortedByDescending { it.lastPlayed } }

    /** The systems that hold games the library shows, by name, with their counts. */
    fun systems() = combine(library().systemRepository().observeSystems(), games()) { systems, games ->
        val counts = games.groupingBy { it.systemId }.eachCount()
        LibraryFeed(systems.mapNotNull { system -> counts[system.id]?.let { LibrarySystem(system.id, system.displayName, it) } }
            .sortedBy { it.title.lowercase() }, JarnApplicationHolder)
    }

    /** Each collection's members among the games the library shows, in the library's order. */
    private fun members(): Flow<Map<Long, List<LibraryGame>>> = games().map { games ->
        @Suppress("UNCHECKED_CAST")
        val rows = performSuspending(library().secondDao.database, true, false, QueryDispatcher(5)) as List<CollectionMemberRow>
        val byPath = games.associateBy { it.systemId to it.relativePath }
        rows.groupBy({ it.collectionId }, { byPath[it.systemId to it.relativePath] }).mapValues { (_, games) -> games.filterNotNull() }
    }

    /** The collections, with the count of their games that the library shows. */
    fun collectionsFeed() = members().map { members ->
        @Suppress("UNCHECKED_CAST")
        val collections = performSuspending(library().secondDao.database, true, false, QueryDispatcher(7)) as List<CollectionEntity>
        LibraryFeed(collections.map { JarnCollection(it.id, it.name, members[it.id]?.size ?: 0, it.imagePath) }, JarnApplicationHolder)
    }

    /** The collections' items: a collection's games among those the library shows. */
    object Collections {
        fun gamesIn(id: Long): Flow<LibraryFeed<KeyedTitle>> = members().map { members ->
            LibraryFeed<KeyedTitle>(members[id].orEmpty().map { GameItem().apply { game = it.shelfGame() } }, JarnApplicationHolder)
        }
    }
}
