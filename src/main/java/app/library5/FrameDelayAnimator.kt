/*
 * Waits the given milliseconds, then for the next frame, then clears any shared state map under a
 * 280 ms timeout.
 */
package app.library5

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

class FrameDelayAnimator {
    var stateMap: SnapshotStateMap<Any?, Any?>? = null
    suspend fun awaitFrameAndReset(frameMs: Long) {
        delay(frameMs)
        withFrameNanos { }
        withTimeout(280) { stateMap?.clear() }
    }
}
