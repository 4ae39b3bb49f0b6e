/*
 * Keeps the suspend state of DragBinding.bind between resumptions. On resume it stores the result,
 * sets the top bit of label and calls bind again with itself, so bind can pick up from the saved
 * label.
 */
package app.themeeditor;

import app.settings3.SettingsStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EditorContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public SettingsStore session;
    public final DragBinding outer;

    public EditorContinuation(DragBinding outer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.bind(null, this);
    }
}
