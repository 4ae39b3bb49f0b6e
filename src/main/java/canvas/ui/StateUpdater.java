/*
 * Turns an incoming Integer into a two-int callback. The new value is stored in one MutableState
 * and then reported along with the current value of a second State. The kind sets the argument
 * order: kinds 0 and 2 pass the updated value first, while kind 1 and every other value pass it
 * second. The creator must set state, state2 and callback before the first invoke.
 */
package canvas.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StateUpdater implements Function1 {
    public final int kind;
    public MutableState state;
    public MutableState state2;
    public Function2 callback;

    public StateUpdater(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                State state = this.state2;
                Integer newValue = (Integer) arg;
                // A null argument throws NullPointerException here, before any state changes. A
                // non-Integer argument has already failed at the cast above.
                newValue.getClass();
                mutableState.setValue(newValue);
                this.callback.invoke(((Number) mutableState.getValue()).intValue(), ((Number) state.getValue()).intValue());
                break;
            case 1:
                MutableState mutableState2 = this.state;
                State state2 = this.state2;
                Integer newValue2 = (Integer) arg;
                newValue2.getClass();
                mutableState2.setValue(newValue2);
                // Example: with kind 1, state2 holding 5 and an argument of 9, state becomes 9 and
                // the call is callback(5, 9).
                this.callback.invoke(((Number) state2.getValue()).intValue(), ((Number) mutableState2.getValue()).intValue());
                break;
            case 2:
                MutableState mutableState3 = this.state;
                State state3 = this.state2;
                Integer newValue3 = (Integer) arg;
                newValue3.getClass();
                mutableState3.setValue(newValue3);
                this.callback.invoke(((Number) mutableState3.getValue()).intValue(), ((Number) state3.getValue()).intValue());
                break;
            default:
                MutableState mutableState4 = this.state;
                State state4 = this.state2;
                Integer newValue4 = (Integer) arg;
                newValue4.getClass();
                mutableState4.setValue(newValue4);
                this.callback.invoke(((Number) state4.getValue()).intValue(), ((Number) mutableState4.getValue()).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
