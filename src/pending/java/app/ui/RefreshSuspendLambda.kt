/*
 * Wraps one call on a LazyGridState as a two-argument suspend block. Modes 0 and 1 call
 * LazyGridState.l with 0 and may suspend, while mode 2 calls owner.m with a stored value and
 * finishes at once. create copies mode, owner and, in mode 2, step into a fresh instance, so each
 * invocation starts from its own state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.foundation.lazy.grid.LazyGridState

class RefreshSuspendLambda private constructor(
    private val mode: Int,
    private val owner: LazyGridState,
    private var step: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * In this mode, step holds the value passed to owner.m.
     */
    constructor(owner: LazyGridState, step: Int, continuation: Continuation<Any?>?) : this(2, owner, step, continuation)

    /**
     * Modes 0 and 1 start step at 0, their first resume label.
     */
    constructor(owner: LazyGridState, continuation: Continuation<Any?>?, mode: Int) : this(mode, owner, 0, continuation)

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        return when (mode) {
            0, 1 -> RefreshSuspendLambda(owner, completion, mode)
            else -> RefreshSuspendLambda(owner, step, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // In modes 0 and 1 the result can be COROUTINE_SUSPENDED; mode 2 always returns Unit.
        return when (mode) {
            0, 1 -> (create(p1, p2 as Continuation<Any?>) as RefreshSuspendLambda).invokeSuspend(Unit)
            else -> {
                val unit = Unit
                (create(p1, p2 as Continuation<Any?>) as RefreshSuspendLambda).invokeSuspend(unit)
                unit
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val aa = Unit
        // In modes 0 and 1 `step` is the resume label; in mode 2 it is the value passed to `owner.m`.
        if (mode == 0 || mode == 1) {
            when (step) {
                0 -> {
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                    step = 1
                    // step is set to 1 before the call, so a resume after suspension lands in the
                    // completion branch.
                    if (LazyGridState.l(owner, 0, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                1 -> {
                    brirevan.helpers.HomeUtils.throwIfFailure(result)
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            brirevan.helpers.HomeUtils.throwIfFailure(result)
            owner.m(step)
        }
        return aa
    }
}
