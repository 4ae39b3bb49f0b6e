/*
 * Runs one focus request as a coroutine body by extending the coroutine library's internal
 * SuspendLambda, which the file-level suppressions let this code reach. create builds a new
 * instance with the same index and focusRequester, bound to the given completion. invoke makes
 * that copy and runs its invokeSuspend right away, so the request happens synchronously within the
 * call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.keyboard

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class FocusRequestLambda(
    val index: Int,
    val focusRequester: FocusRequester,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    var scope: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = FocusRequestLambda(index, focusRequester, completion as Continuation<Any?>)
        lambda.scope = value
        return lambda
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        (create(scope, completion) as FocusRequestLambda).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume rethrows here, so requestFocus is skipped and the failure passes to the
        // caller.
        result.getOrThrow()
        // Focus request failures are ignored
        runCatching {
            focusRequester.requestFocus()
        }
        return Unit
    }
}
