/*
 * Suspended state for PointerEvents.awaitUp, holding the pointer scope and the last result. On
 * resume, invokeSuspend records the result and sets the sign bit of resultState. It then calls
 * awaitUp again with itself as the continuation.
 */
package input.pointer;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitPointerEventContinuation2 extends ContinuationImpl {
    public AwaitPointerEventScope scope;
    public Object result;
    public int resultState;

    public AwaitPointerEventContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return PointerEvents.awaitUp(null, this);
    }
}
