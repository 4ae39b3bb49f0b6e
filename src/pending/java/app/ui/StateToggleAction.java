/*
 * Zero-argument action that updates one stored MutableState in a way fixed by variant. It can set
 * the state to TRUE, FALSE, null or an empty String, flip a Boolean, hand true to
 * RssTabKt.setStateValue, or step an integer down to a floor of 1 or up to a cap of 10. The state
 * field is assigned after construction and read by every case, so it must be set before the first
 * invoke. Only the flip and step cases read the current value.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class StateToggleAction implements Function0 {
    // Selects which state update runs.
    public final int variant;
    /**
     * The stored value's type must match the variant. Flip cases cast to Boolean and step cases
     * cast to Number, and a mismatch throws ClassCastException.
     */
    public MutableState state;

    public StateToggleAction(int i) {
        this.variant = i;
    }

    @Override // Function0
    public final Object invoke() {
        MutableState state;
        MutableState state2;
        boolean booleanValue;
        switch (this.variant) {
            case 0:
                state = this.state;
                Boolean bool = Boolean.TRUE;
                state.setValue(bool);
                return Unit.INSTANCE;
            case 1:
                MutableState state3 = this.state;
                // Reads and then writes, so the flip is relative to the value at call time: TRUE
                // becomes FALSE, and FALSE becomes TRUE. A null value throws NullPointerException
                // on unboxing.
                state3.setValue(Boolean.valueOf(!((Boolean) state3.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state = this.state;
                // Clears the state to null. Cases 16 to 23 do the same.
                state.setValue(null);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                // Stores an empty String, not null, so readers see a non-null value.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 11:
                state2 = this.state;
                booleanValue = true;
                // Unlike the direct setValue cases, variants 11, 13 and 14 go through
                // RssTabKt.setStateValue with true. What ends up stored is decided by that call.
                RssTabKt.setStateValue(state2, booleanValue);
                return Unit.INSTANCE;
            case 12:
                MutableState state4 = this.state;
                state4.setValue(Boolean.valueOf(!((Boolean) state4.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 13:
                state2 = this.state;
                booleanValue = true;
                RssTabKt.setStateValue(state2, booleanValue);
                return Unit.INSTANCE;
            case 14:
                state2 = this.state;
                booleanValue = true;
                RssTabKt.setStateValue(state2, booleanValue);
                return Unit.INSTANCE;
            case 15:
                MutableState state5 = this.state;
                state5.setValue(Boolean.valueOf(!((Boolean) state5.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 16:
                state = this.state;
                state.setValue(null);
                return Unit.INSTANCE;
            case 17:
                state = this.state;
                state.setValue(null);
                return Unit.INSTANCE;
            case 18:
                state = this.state;
                state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                state = this.state;
                state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                state = this.state;
                state.setValue(null);
                return Unit.INSTANCE;
            case 21:
                state = this.state;
                state.setValue(null);
                return Unit.INSTANCE;
            case 22:
                state = this.state;
                state.setValue(null);
                return Unit.INSTANCE;
            case 23:
                state = this.state;
                state.setValue(null);
                return Unit.INSTANCE;
            case 24:
                MutableState state6 = this.state;
                state6.setValue(Boolean.valueOf(!((Boolean) state6.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 25:
                MutableState state7 = this.state;
                state7.setValue(Boolean.valueOf(!((Boolean) state7.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 26:
                MutableState state8 = this.state;
                state8.setValue(Boolean.valueOf(!((Boolean) state8.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 27:
                // Decrement, never below 1.
                state = this.state;
                // Worked case: 3 becomes 2, 2 becomes 1, and 1 stays 1 because the check fails. A
                // value of 0 or below is also left unchanged.
                if (((Number) state.getValue()).intValue() > 1) {
                    state.setValue(Integer.valueOf(((Number) state.getValue()).intValue() - 1));
                }
                return Unit.INSTANCE;
            case 28:
                // Decrement, never below 1.
                state = this.state;
                if (((Number) state.getValue()).intValue() > 1) {
                    state.setValue(Integer.valueOf(((Number) state.getValue()).intValue() - 1));
                }
                return Unit.INSTANCE;
            // Variant 29 and any other unlisted value, negatives included, take this increment
            // branch.
            default:
                // Increment, never above 10.
                state = this.state;
                // Worked case: 9 becomes 10 and 10 stays 10, and a value above 10 is left
                // unchanged. The value is read twice, once for the check and once to compute the
                // new value.
                if (((Number) state.getValue()).intValue() < 10) {
                    state.setValue(Integer.valueOf(((Number) state.getValue()).intValue() + 1));
                }
                return Unit.INSTANCE;
        }
    }
}
