/*
 * Drives a pager from a coroutine as a hand-written state machine. invoke builds a fresh copy
 * through create and runs invokeSuspend once. label records whether the body is starting (0) or
 * resuming after a suspended call (1). Both paths set label to 1 before their suspending call, so
 * a resume lands in branch 1, which only rethrows a failure carried in result before finishing.
 */
package app.ui

import app.coroutine.SuspendLambda2
import app.debug.DebugLog
import brirevan.helpers.HomeUtils
import app.pager.AnimationState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Several coroutine bodies share this class, selected by caseIndex: case 3 waits for the
// pager and snaps it to targetPage, every other case calls AnimationState.scrollToPage.
class PagerScrollContinuation(
    val pagerState: AnimationState,
    val targetPage: Int,
    completion: Continuation<Unit>?,
    val caseIndex: Int,
) : SuspendLambda2(2, completion), Function2<Any?, Continuation<Unit>?, Any?> {
    /**
     * Is 0 before the first run and 1 once a suspending call has been started; any other value
     * makes invokeSuspend throw.
     */
    var label = 0

    /**
     * Copies the three constructor values into a new instance whose label is 0; the value argument
     * is not used.
     */
    override fun create(value: Any?, completion: Continuation<Unit>?): Continuation<Unit> =
        PagerScrollContinuation(pagerState, targetPage, completion, caseIndex)

    override fun invoke(p1: Any?, p2: Continuation<Unit>?): Any? =
        (create(p1, p2) as PagerScrollContinuation).invokeSuspend(Unit)

    /**
     * Returns COROUTINE_SUSPENDED when the awaited call suspends, so this same object is later
     * resumed with result; otherwise it returns Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            3 -> {
                val pagerScrollContinuation = pagerState
                when (label) {
                    0 -> {
                        HomeUtils.throwIfFailure(result)
                        label = 1
                        // label becomes 1 first, so the resume after suspension skips the wait and
                        // goes straight to the snap.
                        if (pagerScrollContinuation.awaitScrollReady(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> HomeUtils.throwIfFailure(result)
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The fraction is fixed at 0f, inside the -0.5 to 0.5 range the check demands, and
                // the same 0f is passed to snapTo.
                val pageOffsetFraction = 0f
                if (!(-0.5f <= pageOffsetFraction) || !(pageOffsetFraction <= 0.5f))
                    DebugLog.preconditionFailed(
                        "pageOffsetFraction " +
                            pageOffsetFraction +
                            " is not within the range -0.5 to 0.5"
                    )
                // The page is passed through pagerState.clampPage rather than used as given.
                pagerScrollContinuation.snapTo(
                    0f,
                    pagerScrollContinuation.clampPage(targetPage),
                    true,
                )
                return Unit
            }
            else -> {
                val pagerScrollContinuation2 = pagerState
                when (label) {
                    0 -> {
                        HomeUtils.throwIfFailure(result)
                        label = 1
                        // scrollToPage is called on AnimationState itself, taking pagerState as an
                        // argument and this as the continuation to resume.
                        if (
                            AnimationState.scrollToPage(targetPage, pagerScrollContinuation2, this) ==
                                COROUTINE_SUSPENDED
                        )
                            return COROUTINE_SUSPENDED
                    }
                    1 -> HomeUtils.throwIfFailure(result)
                    else -> {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
