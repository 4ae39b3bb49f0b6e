/*
 * Zero-argument actions over a boolean Compose state, an integer counter and a callback, all
 * assigned after construction. Kind 0 either clears a true flag and sets the counter to -1, or
 * runs the callback. Kind 1 acts only while the flag is true. Other kinds alternate between
 * raising the flag with a counter increment and running the callback while lowering the flag.
 */
package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.state.StateHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterToggleAction implements Function0 {
    public final int kind;
    /**
     * Kinds 0 and 2 call it without a null check; kind 1 skips it when it is null.
     */
    public Function0 action;
    public MutableIntState counter;
    public MutableState state;

    public CounterToggleAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 function0 = this.action;
                MutableState mutableState = this.state;
                MutableIntState mutableIntState = this.counter;
                if (ToggleStates.readBoolean(mutableState)) {
                    mutableState.setValue(Boolean.FALSE);
                    mutableIntState.setIntValue(-1);
                } else {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Function0 function02 = this.action;
                State state = this.state;
                MutableIntState mutableIntState2 = this.counter;
                if (((Boolean) state.getValue()).booleanValue()) {
                    if (function02 != null) {
                        function02.invoke();
                    }
                    StateHelpers.increment(mutableIntState2, 1);
                }
                return Unit.INSTANCE;
            default:
                Function0 function03 = this.action;
                MutableState mutableState2 = this.state;
                MutableIntState mutableIntState3 = this.counter;
                // Two calls starting from false: counter 3 becomes 4 and the flag becomes true,
                // then the callback runs and the flag returns to false while the counter stays 4.
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    function03.invoke();
                    mutableState2.setValue(Boolean.FALSE);
                } else {
                    mutableState2.setValue(Boolean.TRUE);
                    mutableIntState3.setIntValue(mutableIntState3.getIntValue() + 1);
                }
                return Unit.INSTANCE;
        }
    }
}
