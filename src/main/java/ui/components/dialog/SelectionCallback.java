/*
 * Zero-argument callback that reports its stored index to onSelect and then writes visibleState,
 * so the selection is delivered before the hiding write.
 */
package ui.components.dialog;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function0 {
    // Selects whether the visible state is cleared or set to false.
    public final int variant;
    public Function1 onSelect;
    public int index;
    public MutableState visibleState;

    public SelectionCallback(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 treats the state as nullable and empties it. Every other variant treats
            // the state as a Boolean flag.
            case 0:
                this.onSelect.invoke(this.index);
                this.visibleState.setValue(null);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.index);
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
