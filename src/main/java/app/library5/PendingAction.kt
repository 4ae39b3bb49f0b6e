/*
 * Runs an action now or holds it until runPending. A deferred instance keeps only the latest
 * action passed to runOrDefer, and runPending runs it once and marks the object complete. After
 * that, and for non-deferred instances, runOrDefer runs each action immediately.
 */
package app.library5

import androidx.compose.runtime.mutableStateOf

class PendingAction(
    deferred: Boolean,
    val reentrant: Boolean,
) {
    private val complete = mutableStateOf(!deferred)
    /**
     * True only while runPending executes an action on a reentrant instance.
     */
    var running = false
    private val pending = mutableStateOf<(() -> Boolean)?>(null)

    fun isComplete(): Boolean = complete.value

    /** The second flag, under the name the library's tab reveal reads it: the reveal may take focus. */
    val ready: Boolean get() = reentrant

    fun runPending(): Boolean {
        if (isComplete()) return false
        val action = pending.value
        // Marks complete even when no action was stored, so later calls run directly.
        complete.value = true
        if (action == null) return false
        pending.value = null
        running = reentrant
        try {
            return action()
        } finally {
            running = false
        }
    }

    fun runOrDefer(action: () -> Boolean) {
        if (isComplete()) {
            action()
            return
        }
        pending.value = action
    }
}
