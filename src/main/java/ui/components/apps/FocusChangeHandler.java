/*
 * Copies a focus change into an int state, 1 when focused and 0 otherwise, then passes the same
 * boolean to a callback; both kinds run identical code.
 */
package ui.components.apps;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FocusChangeHandler implements Function1 {
    public Function1 onFocusChanged;
    /**
     * Both fields must be set before invoke, or the first focus event throws NullPointerException.
     */
    public MutableIntState focusedState;
    public final int kind;

    public FocusChangeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                {
                    Function1 onFocusChanged = this.onFocusChanged;
                    MutableIntState focusedState = this.focusedState;
                    FocusState state = (FocusState) arg;
                    // Fails fast on a null focus state before any state is written.
                    state.getClass();
                    // The int state is written before the callback, so the callback already sees
                    // the new value.
                    focusedState.setIntValue(state.isFocused() ? 1 : 0);
                    onFocusChanged.invoke(state.isFocused());
                    break;
                }
            default:
                {
                    Function1 onFocusChanged = this.onFocusChanged;
                    MutableIntState focusedState = this.focusedState;
                    FocusState state = (FocusState) arg;
                    state.getClass();
                    focusedState.setIntValue(state.isFocused() ? 1 : 0);
                    onFocusChanged.invoke(state.isFocused());
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
