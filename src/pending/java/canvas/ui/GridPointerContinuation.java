/*
 * Saved frame for a suspended awaitDragGesture call, including pendingState and the two handlers.
 * On resume, invokeSuspend records the resume value in result and sets the sign bit of i. It then
 * re-enters awaitDragGesture with null for every argument except this frame, so the function reads
 * everything it needs back from this object.
 */
package canvas.ui;

import androidx.compose.runtime.MutableState;

import app.faq.MutableStateAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GridPointerContinuation extends ContinuationImpl {
    public String providerName;
    public Object result;
    public int i;
    public MutableState pendingState;
    public FocusStateHandler dragHandler;
    public MutableStateAction clickHandler;

    public GridPointerContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.i |= Integer.MIN_VALUE;
        return CanvasGridLayoutKt.awaitDragGesture(null, null, null, null, null, null, null, null, this);
    }
}
