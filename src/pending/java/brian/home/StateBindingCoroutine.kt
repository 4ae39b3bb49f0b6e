/*
 * Copies one of four ButtonState flows into a shared MutableState through a collector variant
 * picked by kind. Any kind other than 0, 1 or 2 collects jingleFlow. Each invoke suspends in
 * collect until that flow completes or the coroutine is cancelled.
 */
package brian.home

import androidx.compose.runtime.MutableState
import app.animation2.JingleCollector
import kotlinx.coroutines.CoroutineScope
import app.launcher.ButtonState
import app.ui.VisibilityFlowCollector

/**
 * Sammelklasse fuer mehrere Coroutine-Lambdas, die Flows eines [ButtonState] in einen State uebertragen.
 * kind 0: visibilityFlow
 * kind 1: secondaryFlow
 * kind 2: tertiaryFlow
 * kind 3: jingleFlow
 */
internal class StateBindingCoroutine(
    private val source: ButtonState,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                source.visibilityFlow.collect(VisibilityFlowCollector(2).also { it.state = state })
            }
            1 -> {
                source.secondaryFlow.collect(VisibilityFlowCollector(3).also { it.state = state })
            }
            2 -> {
                source.tertiaryFlow.collect(VisibilityFlowCollector(4).also { it.state = state })
            }
            else -> {
                // Unlike the other kinds, this collector also receives the ButtonState itself, as
                // target, with the state set as its source field.
                source.jingleFlow.collect(JingleCollector(4).also {
                    it.target = source
                    it.source = state
                })
            }
        }
    }
}
