package app.library5

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The collections of the library that [this] source reads ([TileLoadCoroutine]'s collection items). */
fun ItemSource.collections() = MockRepository.Collections

/** A system's games start to load: the games shown so far stay while the feed says it loads. */
fun LibraryState.startSystemLoad(systemId: String): LibraryState =
    copy(gamesBySystem = gamesBySystem + (systemId to (gamesBySystem[systemId] ?: LibraryFeed()).copy(status = LoadingState(null, null))))

/** A system's games as its source's search emits them (an [ItemSource] types none of its flows). */
@Suppress("UNCHECKED_CAST")
fun LibraryState.withSystemGames(systemId: String, games: Any?): LibraryState =
    copy(gamesBySystem = gamesBySystem + (systemId to games as LibraryFeed<JarnLibraryGame>))

/** A collection's items start to load: the items shown so far stay while the feed says it loads. */
fun LibraryState.startCollectionLoad(id: Long): LibraryState =
    copy(itemsByCollection = itemsByCollection + (id to (itemsByCollection[id] ?: LibraryFeed()).copy(status = LoadingState(null, null))))

fun LibraryState.withCollectionGames(id: Long, items: LibraryFeed<KeyedTitle>): LibraryState =
    copy(itemsByCollection = itemsByCollection + (id to items))

/** Loads every game the library shows into the shelf's all-games feed, again as the library changes. */
@Suppress("UNCHECKED_CAST")
suspend fun ShelfViewState.loadAllGames() =
    withLoader(loader.allItems(), { it.copy(allGames = it.allGames.copy(status = LoadingState(null, null))) }) { shelf, games ->
        shelf.copy(allGames = games as LibraryFeed<JarnLibraryGame>)
    }

/**
 * Runs the shelf's loaders until the caller's scope ends: its systems, games, favourites, games played and collections,
 * and the focused system's games ([ShelfViewState.nameFlow]) and the open collection's items ([ShelfViewState.idFlow]),
 * each loaded again from the shelf's source as its id changes.
 */
suspend fun ShelfViewState.runLoaders() = coroutineScope {
    launch { nameFlow.collectLatest { TileLoadCoroutine(this@runLoaders, loader, 1)(it) } }
    launch { idFlow.collectLatest { TileLoadCoroutine(this@runLoaders, loader, 0)(it) } }
    launch { loadAllGames() }
    launch { withLoader(MockRepository.systems(), { it }) { shelf, systems -> shelf.copy(systems = systems) } }
    launch { withLoader(MockRepository.favorites(), { it }) { shelf, games -> shelf.copy(favorites = games) } }
    launch { withLoader(MockRepository.collectionsFeed(), { it }) { shelf, collections -> shelf.copy(collections = collections) } }
    withLoader(MockRepository.recent(), { it }) { shelf, games -> shelf.copy(recent = games) }
}
