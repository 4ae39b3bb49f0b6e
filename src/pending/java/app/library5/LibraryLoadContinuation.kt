/*
 * Runs one LibraryViewModel startup job chosen by switchId. Cases 0 to 3 pass a repository flow to
 * host.collectInto with a StateMapper and a DialogFlowAction numbered to match. The remaining
 * cases collect the view model's filter and sort flows with collectLatest, which cancels the
 * collector still handling an earlier value when a new one arrives.
 */
package app.library5

import effects.SortCollector
import kotlinx.coroutines.CoroutineScope
import mapping.StateMapper
import kotlinx.coroutines.flow.collectLatest

/** Startup coroutine of [LibraryViewModel]: [switchId] 0-3 bind a repository flow, 4-6 collect one of its state flows. */
class LibraryLoadContinuation(
    private val host: LibraryViewModel,
    private val source: LibraryRepository,
    private val switchId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any value outside 0 to 5, not only 6, selects the collection-filter case.
        when (switchId) {
            0 -> host.collectInto(source.games(), StateMapper(20), DialogFlowAction(0))
            1 -> host.collectInto(source.favorites(), StateMapper(21), DialogFlowAction(1))
            2 -> host.collectInto(source.recents(), StateMapper(22), DialogFlowAction(2))
            3 -> host.collectInto(source.collectionStore().all(), StateMapper(23), DialogFlowAction(3))
            4 -> host.systemFilter.collectLatest(FilterCollector(host, source, 0))
            5 -> host.sortOrder.collectLatest(SortCollector(host, source))
            else -> host.collectionFilter.collectLatest(FilterCollector(host, source, 1))
        }
    }
}
