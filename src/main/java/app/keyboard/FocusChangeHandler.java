/*
 * Reacts to Compose focus events by calling onFocused only when focus goes from off to on, using
 * focusedState to remember the last focus seen. All three variants run the same steps. onFocused
 * and focusedState must be assigned before the first event, and focusedState must hold a non-null
 * Boolean.
 */
package app.keyboard;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FocusChangeHandler implements Function1 {

    public final int variant;

    public Function0 onFocused;
    public MutableState focusedState;

    public FocusChangeHandler(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object a) {
        switch (this.variant) {
            case 0: {

                Function0 onFocused = this.onFocused;
                MutableState focusedState = this.focusedState;
                FocusState state = (FocusState) a;
                // Throws NullPointerException on a null event before any state is read.
                state.getClass();
                boolean focused = state.isFocused();
                // Compares against the stored value before it is overwritten: with stored false
                // and a focused event, onFocused runs once, and a later focused event with stored
                // true does not call it.
                if (focused && ((Boolean)focusedState.getValue()).booleanValue() == false) {
                    onFocused.invoke();
                }
                // Always updated, so a blur stores false and rearms the callback for the next
                // focus.
                focusedState.setValue(state.isFocused());

                break;
            }
            case 1: {

                Function0 onFocused = this.onFocused;
                MutableState focusedState = this.focusedState;
                FocusState state = (FocusState) a;
                state.getClass();
                boolean focused = state.isFocused();
                if (focused && ((Boolean)focusedState.getValue()).booleanValue() == false) {
                    onFocused.invoke();
                }
                focusedState.setValue(state.isFocused());

                break;
            }
            default: {

                Function0 onFocused = this.onFocused;
                MutableState focusedState = this.focusedState;
                FocusState state = (FocusState) a;
                state.getClass();
                boolean focused = state.isFocused();
                if (focused && ((Boolean)focusedState.getValue()).booleanValue() == false) {
                    onFocused.invoke();
                }
                focusedState.setValue(state.isFocused());

                break;
            }
        }
        return Unit.INSTANCE;
    }

}
