/*
 * Runs as a resumable coroutine body. invoke builds a fresh instance through create and starts it.
 * invokeSuspend then advances by label, suspending at most once, on CoroutineLauncher.delay, and
 * only when waiting. Every successful path ends by writing the source value into the target and
 * returning Unit.
 */
package app.library5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.coroutine.SuspendLambda2
import brirevan.helpers.HomeUtils
import app.tasks.CoroutineLauncher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Copies sourceState into targetState, first waiting delayMillis unless skipWait is set.
internal class DelayedStateCopy(
    private val skipWait: Boolean,
    private val delayMillis: Long,
    private val sourceState: State<Any?>,
    private val targetState: MutableState<Any?>,
    completion: Continuation<Unit>?,
) : SuspendLambda2(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Resume point: 0 before the first run, 1 once the delay has been requested, and any other
     * value throws.
     */
    var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        DelayedStateCopy(skipWait, delayMillis, sourceState, targetState, completion as Continuation<Unit>)

    /**
     * Each invocation runs on a new instance, so label starts at 0 whatever earlier runs did.
     */
    override operator fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>,
    ): Any? = (create(p1, p2) as DelayedStateCopy).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_SUSPENDED: Any? = COROUTINE_SUSPENDED
        when (this.label) {
            0 -> {
                HomeUtils.throwIfFailure(result)
                if (!skipWait) {
                    this.label = 1
                    val receiver = this
                    // If delay suspends, label 1 sends the later resume to the copy in branch 1;
                    // otherwise the copy happens right here.
                    if (CoroutineLauncher.delay(delayMillis, receiver as Continuation<Unit>) === coroutine_SUSPENDED) {
                        return coroutine_SUSPENDED
                    }
                    // The source is read only after the wait, so the target gets the value current
                    // at that moment.
                    targetState.value = sourceState.value
                    return Unit
                }
                targetState.value = sourceState.value
                return Unit
            }

            1 -> {
                HomeUtils.throwIfFailure(result)
                targetState.value = sourceState.value
                return Unit
            }

            else -> {
                throw IllegalStateException(
                    /* message = */
                    "call to 'resume' before 'invoke' with coroutine",
                )
            }
        }
    }
}
