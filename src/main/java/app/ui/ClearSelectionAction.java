/*
 * Runs a stored callback with a stored index, then resets a Compose state. Variant 0 writes false
 * and every other variant writes null.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClearSelectionAction implements Function0 {
    public Function1 callback;
    public int index;
    public MutableState state;
    public final int variant;

    public ClearSelectionAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // callback and state are assigned after construction and must be non-null when invoke
        // runs.
        switch (this.variant) {
            case 0:
                this.callback.invoke(Integer.valueOf(this.index));
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.callback.invoke(Integer.valueOf(this.index));
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
