/*
 * Holds the suspended state of a call to PointerEvents.awaitFirstDown, with fields for a scope, a
 * pointer pass and a canceled flag. When resumed, invokeSuspend stores the incoming result and
 * flags resultState. It then re-enters awaitFirstDown, passing itself as the continuation.
 */
package input.pointer;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AwaitPointerEventContinuation extends ContinuationImpl {
    public AwaitPointerEventScope scope;
    public PointerEventPass passType;
    public boolean isCanceled;
    public Object result;
    public int resultState;

    public AwaitPointerEventContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, which lets the callee tell a
        // resume apart from a fresh call.
        this.resultState |= Integer.MIN_VALUE;
        return PointerEvents.awaitFirstDown(null, false, null, this);
    }
}
