/*
 * Saved frame for a suspended awaitTapGesture call; providerName, dragHandler and clickHandler
 * hold its values across a suspension. On resume, invokeSuspend stores the resume value and marks
 * i before re-entering awaitTapGesture with only this frame.
 */
package canvas.ui;

import app.faq.MutableStateAction;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GridDragContinuation extends ContinuationImpl {
    public String providerName;
    public Object result;
    public int i;
    public FocusStateHandler dragHandler;
    public MutableStateAction clickHandler;

    public GridDragContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of i tells the re-entered function that this frame is being resumed, not
        // passed in fresh by a caller.
        this.i |= Integer.MIN_VALUE;
        return CanvasGridLayoutKt.awaitTapGesture(null, null, null, null, null, null, null, null, this);
    }

}
