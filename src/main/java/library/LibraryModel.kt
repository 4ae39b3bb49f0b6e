package library

import androidx.compose.runtime.mutableStateOf
import androidx.room.util.performSuspending
import app.launcher.QueryDispatcher
import app.library.GameRepository
import app.library.LibraryGame
import app.library2.CollectionEntity
import app.library2.CollectionMemberRow
import app.library5.JarnCollection
import app.library5.JarnLibraryGame
import app.library5.LibrarySystem
import appstate.AppSingletons
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import romscan.SystemsEntryPoint

/** A lane's state: loading while the library is read, idle before and after. */
sealed interface LaneStatus

object LaneIdle : LaneStatus

object LaneLoading : LaneStatus

/** A lane of the library stage: the systems lane reads the library's systems and their games. */
data class Lane(val status: LaneStatus = LaneIdle)

/**
 * The library's lanes as the stage shows them: the [systems] that hold games (by name), the one the stage has
 * opened and each system's games ([games], hidden games left out, in the system's sort, as the library's
 * `GameRepository.sortedGames` lists them); of those shown, the [recent] games newest first, and the [collections] with their games' counts, the one
 * opened and each collection's games ([collectionItems], in the order the collections' read gives them).
 */
data class LibraryLanes(
    val systems: List<LibrarySystem> = emptyList(),
    val selectedSystem: LibrarySystem? = null,
    val systemLane: Lane = Lane(),
    val games: Map<String, List<JarnLibraryGame>> = emptyMap(),
    val recent: List<JarnLibraryGame> = emptyList(),
    val collections: List<JarnCollection> = emptyList(),
    val selectedCollection: JarnCollection? = null,
    val collectionLane: Lane = Lane(),
    val collectionItems: Map<Long, List<JarnLibraryGame>> = emptyMap(),
) {
    /** The opened system's games, or null when no system is open or the library was not read yet. */
    fun systemGames(): List<JarnLibraryGame>? = selectedSystem?.let { games[it.id] }

    /** The opened collection's games, or null when none is open or it holds no game that is shown. */
    fun collectionGames(): List<JarnLibraryGame>? = selectedCollection?.let { collectionItems[it.id] }
}

/** The library stage's model over the library database; the stage refreshes it as it opens. */
class LibraryModel {
    private val state = mutableStateOf(LibraryLanes())

    fun lanes(): LibraryLanes = state.value

    /** The systems listed, which the stage keys its refresh on. */
    fun drawerItems(): List<LibrarySystem> = state.value.systems

    /**
     * Reads the library's systems and their games again, and again each time the shown games change (a scan's games, a
     * game hidden or shown, a sort chosen) while it runs; an opened system stays open while it holds games.
     */
    suspend fun refreshLanes() {
        state.value = state.value.copy(systemLane = Lane(LaneLoading), collectionLane = Lane(LaneLoading))
        val library = EntryPointAccessors.fromApplication(AppSingletons.appContext, SystemsEntryPoint::class.java)
        // The games as the library's data lists them: hidden ones left out, each system in its sort choice
        // (GameSortPreferences; by title unless one is chosen).
        GameRepository.getLibraryData(AppSingletons.appContext).sortedGames.collect { shown -> readLanes(library, shown) }
    }

    private suspend fun readLanes(library: SystemsEntryPoint, shown: List<LibraryGame>) {
        val dao = library.secondDao
        val byGame = shown.associateWith { JarnLibraryGame(it.key, it.systemId, it.title) }
        val games = shown.groupBy({ it.systemId }, byGame::getValue)
        val byPath = shown.associateBy { it.systemId to it.relativePath }
        // The members of the collections among the shown games.
        @Suppress("UNCHECKED_CAST")
        val members = (performSuspending(dao.database, true, false, QueryDispatcher(5)) as List<CollectionMemberRow>)
            .groupBy({ it.collectionId }, { byPath[it.systemId to it.relativePath]?.let(byGame::getValue) })
            .mapValues { (_, games) -> games.filterNotNull() }
        @Suppress("UNCHECKED_CAST")
        val collections = (performSuspending(dao.database, true, false, QueryDispatcher(7)) as List<CollectionEntity>)
            .map { JarnCollection(it.id, it.name, members[it.id]?.size ?: 0, it.imagePath) }
        val systems = library.systemRepository().observeSystems().first()
            .mapNotNull { system -> games[system.id]?.let { LibrarySystem(system.id, system.displayName, it.size) } }
            .sortedBy { it.title.lowercase() }
        state.value = LibraryLanes(
            systems, systems.firstOrNull { it.id == state.value.selectedSystem?.id }, Lane(LaneIdle), games,
            shown.filter { it.lastPlayed != null }.sortedByDescending { it.lastPlayed }.map(byGame::getValue),
            collections, collections.firstOrNull { it.id == state.value.selectedCollection?.id }, Lane(LaneIdle), members,
        )
    }

    /** Opens the collection [id] (its games lane); an id the library does not list closes it. */
    fun selectCollection(id: Long) {
        state.value = state.value.copy(selectedCollection = state.value.collections.firstOrNull { it.id == id })
    }

    /** Opens the system [id] (its games lane); an id the library does not list closes it. */
    fun selectSystem(id: String) {
        state.value = state.value.copy(selectedSystem = state.value.systems.firstOrNull { it.id == id })
    }
}

/** The one library model of the process, which the stage's routes share. */
val libraryModel = LibraryModel()
