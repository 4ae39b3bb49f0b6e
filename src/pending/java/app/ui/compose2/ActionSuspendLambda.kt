package app.ui.compose2

import app.ui.compose2.l7_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

private class ActionSuspendLambda(private val owner: l7_2) {
    // The velocity is ignored; only the owner's callback runs
    suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        owner.o()
    }
}

private class FlagOnErrorLambda(private val flag: Ref.BooleanRef) {
    // Records that the flow ended with an exception
    suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        // Only the fact of failure is kept. The cause itself is dropped.
        flag.element = true
    }
}
