/*
 * Runs four coroutine bodies that tie an activity's flow collection to its lifecycle, and
 * caseIndex picks which one runs. Variants 1 and 3 are outer bodies: each builds an inner body
 * (variant 0 or 2) for the same activity and passes it, with Lifecycle.State.STARTED, to a
 * lifecycle call. Variant 0 collects the front-end model's state through a FlowTransform into an
 * ActivityFlowCollector. Variant 2 collects the event model's events into another
 * ActivityFlowCollector. Every variant is a one-step state machine driven by label: 0 starts the
 * work, 1 handles the resume, and any other value is rejected.
 */
package app.ui.search

import coroutines.SuspendBody
import errors.Unreachable
import flows.Streams
import jr.brian.home.esde.ui.FrontEndActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import results.ResultChecks
import transforms.FlowTransform
import androidx.lifecycle.Lifecycle

/**
 * Coroutine body that collects the activity's flows; [caseIndex] selects the variant.
 */
class ActivityStateCollector(
    @JvmField val activity: FrontEndActivity,
    completion: Continuation<*>?,
    @JvmField val caseIndex: Int,
) : SuspendBody(2, completion),
    Function2<CoroutineScope, Continuation<*>?, Any?> {
    /**
     * Resume step: it is 0 before the first run and is set to 1 just before each suspending call,
     * so the resumed invokeSuspend takes the branch that only checks the resumed result.
     */
    @JvmField
    var label: Int = 0

    /**
     * Runs a fresh copy made by create rather than this instance, so each start begins with label
     * 0. Only variant 2 answers COROUTINE_SUSPENDED no matter what its body returned.
     */
    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<*>?,
    ): Any? = when (caseIndex) {
        0 -> (create(p1, p2) as ActivityStateCollector).invokeSuspend(Unit)
        1 -> (create(p1, p2) as ActivityStateCollector).invokeSuspend(Unit)
        2 -> {
            (create(p1, p2) as ActivityStateCollector).invokeSuspend(Unit)
            COROUTINE_SUSPENDED
        }
        else -> (create(p1, p2) as ActivityStateCollector).invokeSuspend(Unit)
    }

    /**
     * Copies the activity and takes the new completion. A caseIndex outside 0..2 becomes 3, so 7
     * gives a copy with caseIndex 3, which takes the same else branches as before.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> =
        when (caseIndex) {
            0 -> ActivityStateCollector(activity, completion, 0)
            1 -> ActivityStateCollector(activity, completion, 1)
            2 -> ActivityStateCollector(activity, completion, 2)
            else -> ActivityStateCollector(activity, completion, 3)
        }

    override fun invokeSuspend(value: Any?): Any? = when (caseIndex) {
        0 -> {
            val suspended = COROUTINE_SUSPENDED
            var outcome: Any? = Unit
            when (this.label) {
                0 -> {
                    ResultChecks.throwIfFailure(value)
                    val transform = FlowTransform(8)
                    transform.source = activity.frontEndModel().state
                    val stream = Streams.transform(transform)
                    val collector = ActivityFlowCollector(0)
                    collector.activity = activity
                    // Set before collecting, so that if collect suspends, the later resume lands
                    // in the label 1 branch.
                    this.label = 1
                    if (stream.collect(collector, this) == suspended) {
                        // Returning COROUTINE_SUSPENDED tells the caller to wait for the resume.
                        // Otherwise outcome stays Unit and the body finishes at once.
                        outcome = suspended
                    }
                }
                1 -> ResultChecks.throwIfFailure(value)
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            }
            outcome
        }
        1 -> {
            val suspended = COROUTINE_SUSPENDED
            var outcome: Any? = Unit
            when (this.label) {
                0 -> {
                    ResultChecks.throwIfFailure(value)
                    val state = Lifecycle.State.STARTED
                    // The inner body gets a null completion; here it is only built and handed over
                    // as the block, never started.
                    val block = ActivityStateCollector(activity, null, 0)
                    this.label = 1
                    if (androidx.lifecycle.p0_2.k(activity, state, block, this) ==
                        suspended
                    ) {
                        outcome = suspended
                    }
                }
                1 -> ResultChecks.throwIfFailure(value)
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            }
            outcome
        }
        2 -> {
            val suspended = COROUTINE_SUSPENDED
            var outcome: Any? = null
            when (this.label) {
                0 -> {
                    ResultChecks.throwIfFailure(value)
                    val events = activity.eventModel().events
                    val collector = ActivityFlowCollector(1)
                    collector.activity = activity
                    this.label = 1
                    events.collect(collector, this)
                    // Outcome becomes COROUTINE_SUSPENDED without checking what collect returned.
                    outcome = suspended
                }
                1 -> {
                    ResultChecks.throwIfFailure(value)
                    // Collection never completes normally
                    Unreachable.fail()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            outcome
        }
        else -> {
            val suspended = COROUTINE_SUSPENDED
            var outcome: Any? = Unit
            when (this.label) {
                0 -> {
                    ResultChecks.throwIfFailure(value)
                    val state = Lifecycle.State.STARTED
                    // Same pattern as variant 1, but it wraps the event-collecting variant 2
                    // instead of variant 0.
                    val block = ActivityStateCollector(activity, null, 2)
                    this.label = 1
                    if (androidx.lifecycle.p0_2.k(activity, state, block, this) ==
                        suspended
                    ) {
                        outcome = suspended
                    }
                }
                1 -> ResultChecks.throwIfFailure(value)
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            }
            outcome
        }
    }
}
