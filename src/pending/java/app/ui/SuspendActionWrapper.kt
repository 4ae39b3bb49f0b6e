/*
 * Wraps SheetState.execute in a hand-written coroutine state machine. invoke makes a fresh copy
 * through create and runs invokeSuspend, where label 0 starts the call and label 1 handles the
 * resume.
 */
package app.ui

import app.coroutine.SuspendLambda2
import brirevan.helpers.HomeUtils
import app.ui2.SheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Runs the action's suspend call once; any failure it throws is swallowed.
class SuspendActionWrapper(
    val action: SheetState,
    completion: Continuation<Unit>?,
    val caseIndex: Int,
) : SuspendLambda2(2, completion), Function2<CoroutineScope, Continuation<Unit>?, Any?> {
    var label = 0
    /**
     * Holds the scope handed to create and is cleared before execute runs.
     */
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<Unit>?): Continuation<Unit> {
        return SuspendActionWrapper(action, completion, caseIndex).also { it.value = value }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>?): Any? =
        (create(p1, p2) as SuspendActionWrapper).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label == 0) {
            HomeUtils.throwIfFailure(result)
            // Exceptions from execute are caught here when thrown at once, or in branch 1 when
            // delivered through result after a resume. createFailure wraps them and its return
            // value is dropped, so the method still returns Unit.
            try {
                value = null
                label = 1
                if (action.execute(this) === suspended)
                    return suspended
            } catch (e: Throwable) {
                HomeUtils.createFailure(e)
            }
        } else if (label == 1) {
            try {
                HomeUtils.throwIfFailure(result)
            } catch (e: Throwable) {
                HomeUtils.createFailure(e)
            }
        } else {
            // Any label other than 0 or 1 means resume came without a prior invoke.
            throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine")
            return null
        }
        return Unit
    }
}
