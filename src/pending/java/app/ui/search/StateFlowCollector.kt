/*
 * Runs two coroutine bodies that each collect one of a ScreenState's event streams, and caseIndex
 * picks which. Variant 0 collects primaryEvents.source into a ScreenEventCollector bound to both
 * the state and the callback. Variant 1 collects secondaryEvents.source into a CallbackCollector
 * that holds only the callback. invoke starts a fresh copy made by create, and label records
 * whether the body is starting (0) or resuming (1).
 */
package app.ui.search

import core.CallbackCollector
import coroutines.SuspendBody
import errors.Unreachable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import observers.ScreenEventCollector
import results.ResultChecks
import screens.ScreenState

/**
 * Coroutine body that collects one of the screen state's event streams; [caseIndex] selects which.
 */
class StateFlowCollector(
    @JvmField val state: ScreenState,
    @JvmField val callback: () -> Unit,
    completion: Continuation<*>?,
    @JvmField val caseIndex: Int,
) : SuspendBody(2, completion),
    Function2<CoroutineScope, Continuation<*>?, Any?> {
    @JvmField
    var label: Int = 0

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<*>?,
    ): Any? = when (caseIndex) {
        0 -> {
            (create(p1, p2) as StateFlowCollector).invokeSuspend(Unit)
            // Both variants report COROUTINE_SUSPENDED to the caller no matter what the started
            // body returned.
            COROUTINE_SUSPENDED
        }
        else -> {
            (create(p1, p2) as StateFlowCollector).invokeSuspend(Unit)
            COROUTINE_SUSPENDED
        }
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> =
        when (caseIndex) {
            // Any caseIndex other than 0 becomes 1 in the copy, so 5 behaves as variant 1.
            0 -> StateFlowCollector(state, callback, completion, 0)
            else -> StateFlowCollector(state, callback, completion, 1)
        }

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> when (label) {
                0 -> {
                    ResultChecks.throwIfFailure(value)
                    val events = state.primaryEvents
                    val collector = ScreenEventCollector(5)
                    collector.state = state
                    collector.callback = callback
                    // Set before collecting, so a resume after suspension takes the label 1
                    // branch.
                    this.label = 1
                    if (events.source.collect(collector, this) ==
                        suspended
                    ) {
                        // Returns early on suspension. If collect returns without suspending, or
                        // on a resume with label 1, control falls through to the failure call
                        // after the when.
                        return suspended
                    }
                }
                1 -> ResultChecks.throwIfFailure(value)
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            else -> when (label) {
                0 -> {
                    ResultChecks.throwIfFailure(value)
                    val events = state.secondaryEvents
                    val collector = CallbackCollector(4)
                    collector.callback = callback
                    this.label = 1
                    if (events.source.collect(collector, this) ==
                        suspended
                    ) {
                        return suspended
                    }
                }
                1 -> ResultChecks.throwIfFailure(value)
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
        // Collection never completes normally
        Unreachable.fail()
        return null
    }
}
