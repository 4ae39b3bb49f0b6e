/*
 * Feeds the produced state from the repository's flow for gameId, passed through KindedFlow(2)
 * with the given limit. Upstream errors end collection silently and leave the last value in place.
 */
package app.library5

import androidx.compose.runtime.ProduceStateScope
import app.launcher4.KindedFlow
import kotlinx.coroutines.flow.catch

suspend fun ProduceStateScope<Any?>.produceLibraryState(repository: LibraryRepository, gameId: Long, limit: Int) {
    val source = KindedFlow(2)
    source.upstream = repository.observeById(gameId)
    source.limit = limit
    source.catch { }.collect { value = it }
}
