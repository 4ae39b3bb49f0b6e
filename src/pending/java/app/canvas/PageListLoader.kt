/*
 * Loads a list of CanvasRomPick into a Compose state on request. request only packages its
 * arguments into a PageListRequest, and nothing loads until run is called. load then picks the
 * source call by variant and writes the result, or an empty list, into the given state.
 */
package app.canvas

import androidx.compose.runtime.MutableState
import app.canvas2.LauncherRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PageListLoader {

    /**
     * The constructor is internal, so callers outside the module get requests only through
     * request.
     */
    class PageListRequest internal constructor(
        private val loader: app.canvas.PageListLoader,
        private val variant: Int,
        private val source: LauncherRepository,
        private val listState: MutableState<List<CanvasRomPick>>,
    ) {
        /** Loads the list into the state; an empty list if loading fails. */
        suspend fun run() {
            loader.load(variant, source, listState)
        }
    }

    internal fun request(
        variant: Int,
        source: LauncherRepository,
        listState: MutableState<List<CanvasRomPick>>,
    ) = PageListRequest(this, variant, source, listState)

    private suspend fun load(variant: Int, source: LauncherRepository, listState: MutableState<List<CanvasRomPick>>) {
        val rows =
            runCatching {
                // Variants 0 and 2 both use reloadAll's result as it is. Variant 1 and every other
                // value wrap each loadWidgets ROM in a pick with no game.
                when (variant) {
                    0 -> source.cacheKeeper.reloadAll()
                    // Variant 1 loads on `Dispatchers.IO`.
                    1 ->
                        withContext(Dispatchers.IO) {
                            source.cacheKeeper.loadWidgets().map { rom -> CanvasRomPick(rom, null) }
                        }
                    2 -> source.cacheKeeper.reloadAll()
                    else -> {
                        val roms = source.cacheKeeper.loadWidgets()
                        roms.map { rom -> CanvasRomPick(rom, null) }
                    }
                }
            }
        // runCatching also catches cancellation, which is rethrown instead of clearing the list.
        // Any other failure replaces the old list with an empty one.
        rows
            .onFailure { e ->
                if (e is CancellationException) throw e
                listState.value = emptyList()
            }
            .onSuccess { list -> listState.value = list }
    }
}
