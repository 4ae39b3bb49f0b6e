/*
 * A Compose event callback that writes one fixed kind of value into a MutableState when invoked.
 * The int kind picked at construction selects a Boolean flip, a set to true or false, a set to
 * null, or a set to an empty string. Callers build it, assign state, then hand it over as a
 * Function0, and invoke always returns Unit.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    /**
     * Target of every write. The one-argument constructor leaves it null, so it must be assigned
     * before invoke is called.
     */
    public MutableState state;

    /**
     * Selects the branch in invoke. It is final, so one instance always performs the same write.
     */
    public final int kind;

    public StateToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.state;
        switch (this.kind) {
            case 1:

                // Flip kinds (1 to 5, 10, 21 and 24) read the current value as a Boolean and store
                // its negation, so the state must already hold a non-null Boolean; true becomes
                // false and false becomes true.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 2:

                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 3:

                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 4:

                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 5:

                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 6:

                // Kinds 6 to 9, 12 and 14 always store true, and kinds 11, 13, 16, 17 and 19 store
                // false, whatever the state held before.
                state.setValue(Boolean.TRUE);
                break;
            case 7:

                state.setValue(Boolean.TRUE);
                break;
            case 8:

                state.setValue(Boolean.TRUE);
                break;
            case 9:

                state.setValue(Boolean.TRUE);
                break;
            case 10:
        state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 11:
                state.setValue(Boolean.FALSE);
                break;
            case 12:
                state.setValue(Boolean.TRUE);
                break;
            case 13:
                state.setValue(Boolean.FALSE);
                break;
            case 14:
                state.setValue(Boolean.TRUE);
                break;
            case 15:
                state.setValue(null);
                break;
            case 16:
                state.setValue(Boolean.FALSE);
                break;
            case 17:
                state.setValue(Boolean.FALSE);
                break;
            case 18:
                // Kind 18 stores an empty string, so it suits a state that holds text rather than
                // a Boolean.
                state.setValue("");
                break;
            case 19:
                state.setValue(Boolean.FALSE);
                break;
            case 21:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 24:
        state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                break;
            case 25:
                state.setValue(null);
                break;
            case 26:
                state.setValue(null);
                break;
            case 27:
                state.setValue(null);
                break;
            case 28:
                state.setValue(null);
                break;
            // Kinds 15 and 25 to 28 clear the state to null explicitly. Every other kind, such as
            // 20, 22, 23 or 29, falls here and clears it as well.
            default:
                state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }

    public StateToggleAction(int kind) {
        this.kind = kind;
    }
}
