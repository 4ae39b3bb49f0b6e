/*
 * Suspension frame for AppUtils.awaitPressTracking, holding fields for an owner, a gesture, a
 * pointer scope and a timeout between suspension points. On resume it re-enters that function with
 * itself as the continuation.
 */
package app.canvas;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import app.esde2.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation state for AppUtils.awaitPressTracking. */
public final class PointerGestureContinuation2 extends ContinuationImpl {
    public SelectionController owner;
    public CanvasLayoutCoordinates gesture;
    public AwaitPointerEventScope pointerScope;
    public long timeoutMillis;
    public Object result;
    public int label;

    public PointerGestureContinuation2(Continuation completion) {
        super(completion);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // The resumed value is stored on the frame first, so it is available once
        // awaitPressTracking is re-entered.
        this.result = result;
        // The sign bit of label is set before re-entry, while its lower bits stay untouched.
        this.label |= Integer.MIN_VALUE;
        return AppUtils.awaitPressTracking(null, null, null, 0L, this);
    }
}
