/*
 * Each case subscribes a StateCollector, bound to the owner and numbered like its case, to one of
 * the owner's flows.
 */
package app.launcher4

import app.decode.IndexedFlow
import app.decode.MappingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

// One of the owner's four collecting jobs, chosen by caseId.
class WidgetRefreshLambda(private val caseId: Int, private val owner: MediaFolderScanner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Negative caseId values and any value above 2 take the settings branch.
        when (caseId) {
            0 -> owner.storageHelper.liveValue.collect(StateCollector(0).also { it.owner = owner })
            1 -> owner.paths.running.collect(StateCollector(1).also { it.owner = owner })
            // Running values pass through IndexedFlow(6), duplicate suppression and two nested
            // MappingCollectors before reaching StateCollector(2).
            2 -> IndexedFlow(6).also { it.upstream = owner.paths.running }.distinctUntilChanged().collect(MappingCollector(9).also { it.collector = MappingCollector(11).also { it.collector = StateCollector(2).also { it.owner = owner } } })
            else -> owner.stateHolder.settings.collect(StateCollector(3).also { it.owner = owner })
        }
    }
}
