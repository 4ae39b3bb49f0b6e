/*
 * Streams games for one shelf value into ShelfViewState through withLoader: kind 0 loads a
 * collection by id, any other kind searches by system name, and each retry restarts the stream.
 */
package app.library5

class TileLoadCoroutine(
    private val state: ShelfViewState,
    private val repository: ItemSource,
    private val kind: Int,
) {
    suspend operator fun invoke(value: Any?) {
        // A null value loads nothing, and a value whose type does not match kind fails the cast.
        if (kind == 0) loadLong(value as Long?) else loadString(value as String?)
    }

    private suspend fun loadLong(value: Long?) {
        if (value != null) {
            state.withLoader(
                flow = repository.collections().gamesIn(value),
                onStart = { shelf -> shelf.startCollectionLoad(value) },
                onResult = { shelf, games -> shelf.withCollectionGames(value, games) },
            )
        }
    }

    private suspend fun loadString(value: String?) {
        if (value != null) {
            state.withLoader(
                flow = repository.search(value),
                onStart = { shelf -> shelf.startSystemLoad(value) },
                onResult = { shelf, games -> shelf.withSystemGames(value, games) },
            )
        }
    }
}
