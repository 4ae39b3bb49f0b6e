package app.keyboard

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation

/**
 * The pointer blocks of ConsumePointerEvents.kt as one object for Java callers, picked by [kind]
 * in the file's order: 0 consumeChangesInitialPass, 1 awaitInitialPassEvent,
 * 2 consumeChangesMainPass, 3 consumeFirstChangeAndHide.
 */
class ConsumePointerEvents(val arity: Int, val kind: Int, val completion: Continuation<Any?>?) :
    suspend AwaitPointerEventScope.() -> Any? {
    override suspend fun invoke(scope: AwaitPointerEventScope): Any? = when (kind) {
        0 -> scope.consumeChangesInitialPass()
        1 -> scope.awaitInitialPassEvent()
        2 -> scope.consumeChangesMainPass()
        else -> scope.consumeFirstChangeAndHide()
    }
}
