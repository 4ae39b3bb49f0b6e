/*
 * Drives a PlaylistResolver. runColumns triggers its column loader. collectSwitching wraps the
 * file source's items in a SwitchingFlowCollector, skips consecutive equal values, and handles
 * each value with collectLatest, which cancels unfinished handling when a newer value arrives.
 */
package app.launcher4

import app.coroutines.SwitchingFlowCollector
import app.launcher3.DispatchingSuspendLambda
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class StoreSyncAction(private val resolver: PlaylistResolver) {
    suspend fun runColumns() {
        resolver.columnLoader.load()
    }

    suspend fun collectSwitching() {
        val swFlow = resolver.fileSource.items
        val mapped = SwitchingFlowCollector(4).apply {
            source = swFlow
            operator = resolver
        }
        val mainLauncherBlockingCall = mapped.distinctUntilChanged()
        mainLauncherBlockingCall.collectLatest(DispatchingSuspendLambda(13, resolver, null))
    }
}
