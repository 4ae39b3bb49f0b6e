package app.ui.compose2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalMaterial3Api::class)
private class ActionSuspendLambda(private val owner: SliderState) {
    // The velocity is ignored; only the owner's callback runs
    suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        owner.onValueChangeFinished?.invoke()
    }
}

private class FlagOnErrorLambda(private val flag: Ref.BooleanRef) {
    // Records that the flow ended with an exception
    suspend fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        // Only the fact of failure is kept. The cause itself is dropped.
        flag.element = true
    }
}
