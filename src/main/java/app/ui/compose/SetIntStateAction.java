/*
 * Writes a fixed integer into a MutableIntState each time it is invoked; the constructor sets the
 * value and the target once, and every kind does the same write.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Merged lambdas, selected by kind. */
public final class SetIntStateAction implements Function0 {
    public final int kind; public final int value; public final MutableIntState state;
    public SetIntStateAction(int value, MutableIntState state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: { state.setIntValue(value);
        return Unit.INSTANCE; }
            default: { state.setIntValue(value);
        return Unit.INSTANCE; }
        }
    }
}
