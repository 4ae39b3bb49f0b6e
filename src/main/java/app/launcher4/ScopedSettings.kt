package app.launcher4

import app.launcher2.DecorLayerLookup
import app.launcher2.ScreenAssignment
import kotlinx.coroutines.CoroutineScope

/**
 * Listens, in its own [scope], for changes of the stored screen assignment (which screen of a
 * two-screen device shows the front end) and plays each change as a swap from the old screen to
 * the new one.
 */
class ScopedSettings(
    private val screenAssignmentStore: ScreenAssignmentStore,
    private val swapCoordinator: DecorLayerLookup,
    val scope: CoroutineScope
) {
    /** Runs until [scope] is cancelled; the first value is the current assignment and starts no swap. */
    suspend fun listen() {
        var previous = screenAssignmentStore.assignment
        screenAssignmentStore.assignmentFlow.collect { value ->
            val next = value as ScreenAssignment
            // swapWithDelay ignores an unchanged assignment and a change that arrives mid-swap.
            swapCoordinator.swapWithDelay(previous, next)
            previous = next
        }
    }
}
