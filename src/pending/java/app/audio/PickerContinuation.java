/*
 * Holds the suspended state of owner.update: label records the resume point, result the value
 * resumed with, and L$0 a PlaybackController kept across the suspension. invokeSuspend re-enters
 * update with this object.
 */
package app.audio;

import app.actions.PlaybackController;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PickerContinuation extends ContinuationImpl {
    public PlaybackController L$0;

    public int label;
    public final EditorStateSource owner;
    public Object result;

    public PickerContinuation(EditorStateSource audioStateHolder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = audioStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed so update() continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.update(null, this);
    }
}
