/*
 * Callback that hands a stored game entry to a listener and then resets a selection state to null.
 * All four branch values run the same two steps, so the branch chosen at construction does not
 * change what happens.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.setup.GameEntry;

// Passes the item to the callback, then clears the current selection.
public final class ClearSelectionAction implements Function0 {
    public Function1 onSelected;
    public GameEntry item;
    public MutableState selectionState;
    public final int branch;

    public ClearSelectionAction(int i10) {
        this.branch = i10;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                // onSelected, item and selectionState must be set before invoke, because a null
                // listener or state throws NullPointerException. The listener runs while the
                // selection is still set, and the clear happens only after it returns.
                this.onSelected.invoke(this.item);
                this.selectionState.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.onSelected.invoke(this.item);
                this.selectionState.setValue(null);
                return Unit.INSTANCE;
            case 2:
                this.onSelected.invoke(this.item);
                this.selectionState.setValue(null);
                return Unit.INSTANCE;
            default:
                this.onSelected.invoke(this.item);
                this.selectionState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
