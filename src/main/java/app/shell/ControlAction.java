/*
 * Runs one selection command on target, picked by the kind fixed at construction, and returns Unit
 * so it can serve as a Kotlin no-argument function.
 */
package app.shell;

import app.editor.SelectionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControlAction implements Function0 {
    public final int kind;
    public SelectionState target;

    public ControlAction(int i) {
        this.kind = i;
    }

    @Override
    public Object invoke() {
        int i = this.kind;
        SelectionState selectionState = this.target;
        // Kind 0 moves the item back one place and kind 1 forward one; kind 2 commits; any other
        // kind resets. target must be set before invoke.
        switch (i) {
            case 0:
                selectionState.moveItem(-1);
                break;
            case 1:
                selectionState.moveItem(1);
                break;
            case 2:
                selectionState.commit();
                break;
            default:
                selectionState.reset();
                break;
        }
        return Unit.INSTANCE;
    }
}
