/*
 * Applies one fixed change to a Compose MutableState when invoked, with the change picked by
 * variant: clear it to null, set true or false, flip a Boolean, or step an integer within bounds.
 * Writing through setValue lets Compose recompose whatever reads the state. The state field must
 * be set before invoke.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MutableStateUpdater implements Function0 {
    public MutableState state;
    // Selects how the state is updated.
    public final int variant;

    public MutableStateUpdater(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        MutableState state = this.state;
        switch (variant) {
            case 0:
                // Variants 0, 1, 2, 11 and 19 clear the state to null.
                state.setValue(null);
                break;
            case 1:
                state.setValue(null);
                break;
            case 2:
                state.setValue(null);
                break;
            case 3:
                // Flip variants (3, 4, 5, 14, 15, 16 and 25) unbox the current value, so a null
                // state throws NullPointerException and a non-Boolean one throws
                // ClassCastException.
                state.setValue(!(Boolean) state.getValue());
                break;
            case 4:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 5:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 6:
                // Decrement with a floor of 1: a value of 3 becomes 2, while 1 or below is left
                // unchanged. Reading through Number accepts any boxed numeric type, but the value
                // written back is an Integer.
                if (((Number) state.getValue()).intValue() > 1) {
                    state.setValue(((Number) state.getValue()).intValue() - 1);
                }
                return Unit.INSTANCE;
            case 7:
                if (((Number) state.getValue()).intValue() > 1) {
                    state.setValue(((Number) state.getValue()).intValue() - 1);
                }
                return Unit.INSTANCE;
            case 8:
                // Increment capped at 10: 9 becomes 10, and 10 or more is left as is.
                if (((Number) state.getValue()).intValue() < 10) {
                    state.setValue(((Number) state.getValue()).intValue() + 1);
                }
                return Unit.INSTANCE;
            case 9:
                // Variants 9, 17, 22, 24 and 28 set true; 10, 12, 13, 18, 20, 21, 23, 26 and 27
                // set false.
                state.setValue(Boolean.TRUE);
                break;
            case 10:
                state.setValue(Boolean.FALSE);
                break;
            case 11:
                state.setValue(null);
                break;
            case 12:
                state.setValue(Boolean.FALSE);
                break;
            case 13:
                state.setValue(Boolean.FALSE);
                break;
            case 14:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 15:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 16:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 17:
                state.setValue(Boolean.TRUE);
                break;
            case 18:
                state.setValue(Boolean.FALSE);
                break;
            case 19:
                state.setValue(null);
                break;
            case 20:
                state.setValue(Boolean.FALSE);
                break;
            case 21:
                state.setValue(Boolean.FALSE);
                break;
            case 22:
                state.setValue(Boolean.TRUE);
                break;
            case 23:
                state.setValue(Boolean.FALSE);
                break;
            case 24:
                state.setValue(Boolean.TRUE);
                break;
            case 25:
                state.setValue(!(Boolean) state.getValue());
                break;
            case 26:
                state.setValue(Boolean.FALSE);
                break;
            case 27:
                state.setValue(Boolean.FALSE);
                break;
            case 28:
                state.setValue(Boolean.TRUE);
                break;
            default:
                // Any variant not listed, negative ones included, sets false.
                state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
