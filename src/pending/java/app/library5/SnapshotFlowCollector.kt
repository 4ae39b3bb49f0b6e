/*
 * Feeds snapshot-derived values into a StateEmitter by collecting a snapshotFlow in the calling
 * coroutine.
 */
package app.library5

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable as AnimatedValueScope
import canvas.ui.DelegatingAction

internal object SnapshotFlowCollector {

    suspend fun collectStates(
        scope: CoroutineScope,
        onChange: AnimatedValueScope,
        state: State<*>,
        source: () -> Any?
    ) {
        // The emitter gets the scope, the Animatable and the source state. The only difference
        // from collectActions is the constructor argument, 0 here and 1 there.
        val emitter = StateEmitter(0)
        emitter.scope = scope
        emitter.state = onChange
        emitter.sourceState = state

        snapshotFlow(source).collect(emitter)
    }

    suspend fun collectActions(
        scope: CoroutineScope,
        onChange: AnimatedValueScope,
        state: State<*>,
        action: () -> Any?
    ) {
        // The lambda is wrapped in a DelegatingAction before snapshotFlow reads it, whereas
        // collectStates hands its source over directly.
        val delegating = DelegatingAction(
            delegate = action
        )
        val impl = delegating
        val emitter = StateEmitter(1)
        emitter.scope = scope
        emitter.state = onChange
        emitter.sourceState = state

        snapshotFlow(impl).collect(emitter)
    }
}
