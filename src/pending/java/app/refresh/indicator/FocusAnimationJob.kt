/*
 * Runs one coroutine routine for a RingIndicatorNode, picked by kind: 0 passes every interaction
 * from the node's source to an InteractionCollector, 1 snaps the fill, trim and rotation
 * animations to zero, and any other value collects a deduplicated boolean snapshot flow.
 */
package app.refresh.indicator

import androidx.compose.runtime.snapshotFlow
import app.library.SuspendTask2
import app.tasks.ActionTask
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class FocusAnimationJob(
    private val kind: Int,
    private val focusNode: RingIndicatorNode,
) {
    suspend fun run() {
        when (kind) {
            0 -> focusNode.animationSpec.interactions.collect(InteractionCollector(focusNode))
            1 -> {
                focusNode.fillAnimation.snapTo(0f)
                focusNode.trimAnimation.snapTo(0f)
                focusNode.rotationAnimation.snapTo(0f)
            }
            else -> {
                val event = ActionTask(21).apply { target = focusNode }
                val list = snapshotFlow<Boolean>(event).distinctUntilChanged()
                list.collectLatest(SuspendTask2(7, focusNode, null))
            }
        }
    }
}
