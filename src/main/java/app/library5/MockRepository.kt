package app.library5

import androidx.room.util.performSuspending
import app.launcher.QueryDispatcher
import app.library.GameRepository
import app.library2.CollectionMemberRow
import appstate.AppSingletons
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import romscan.SystemsEntryPoint

/**
 * The library's item source that the shelf ([ShelfViewState]) loads from: a system's games and a collection's items,
 * read from the library as its data lists them (hidden games left out, each system in its sort choice), again each
 * time the games change. What the shelf asks no other question of goes to [EmptyDataSource].
 */
object MockRepository : ItemSource by EmptyDataSource.INSTANCE {
    private fun games() = GameRepository.getLibraryData(AppSingletons.appContext).sortedGames

    /** The games of the system [query], in its order. */
    override fun search(query: String): Flow<LibraryFeed<JarnLibraryGame>> = games().map { games ->
        LibraryFeed(games.filter { it.systemId == query }.map { JarnLibraryGame(it.key, it.systemId, it.title) }, JarnApplicationHolder)
    }

    /** The collections' items: a collection's games among those the library shows, in the library's order. */
    object Collections {
        fun gamesIn(id: Long): Flow<LibraryFeed<KeyedTitle>> = games().map { games ->
            val dao = EntryPointAccessors.fromApplication(AppSingletons.appContext, SystemsEntryPoint::class.java).secondDao
            @Suppress("UNCHECKED_CAST")
            val members = (performSuspending(dao.database, true, false, QueryDispatcher(5)) as List<CollectionMemberRow>)
                .filter { it.collectionId == id }.map { it.systemId to it.relativePath }.toSet()
            val items = games.filter { (it.systemId to it.relativePath) in members }
                .map { GameItem().apply { game = JarnLibraryGame(it.key, it.systemId, it.title) } }
            LibraryFeed<KeyedTitle>(items, JarnApplicationHolder)
        }
    }
}
