package app.keyboard

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The pointer blocks of ConsumePointerEvents.kt as one object for Java callers, picked by [kind]
 * in the file's order: 0 consumeChangesInitialPass, 1 awaitInitialPassEvent,
 * 2 consumeChangesMainPass, 3 consumeFirstChangeAndHide.
 */
class ConsumePointerEvents(val arity: Int, val kind: Int, val completion: Continuation<Any?>?) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val block: suspend AwaitPointerEventScope.() -> Any? = when (kind) {
            0 -> { { consumeChangesInitialPass() } }
            1 -> { { awaitInitialPassEvent() } }
            2 -> { { consumeChangesMainPass() } }
            else -> { { consumeFirstChangeAndHide() } }
        }
        return block.startCoroutineUninterceptedOrReturn(scope as AwaitPointerEventScope, continuation as Continuation<Any?>)
    }
}
