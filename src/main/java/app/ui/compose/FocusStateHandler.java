/*
 * Runs an action each time focus is gained, using a Boolean state to remember the last focus seen.
 * Both action and focusedState must be set before invoking, and focusedState must hold a non-null
 * Boolean, or the cast and unboxing fail.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Merged lambdas: runs the action when focus is gained. */
public final class FocusStateHandler implements Function1 {
    public Function0 action; public MutableState focusedState; public final int kind;
    public FocusStateHandler(int k){ kind = k; }
    @Override
    public final Object invoke(Object a) {
        switch (kind) {
            case 0: { FocusState state = (FocusState) a;
        // The action fires only on a false-to-true change. For the events unfocused, focused,
        // focused it runs once, and a later unfocused then focused runs it again.
        if (state.isFocused() && !((Boolean) focusedState.getValue()).booleanValue()) action.invoke();
        focusedState.setValue(Boolean.valueOf(state.isFocused()));
        return Unit.INSTANCE; }
            case 1: { FocusState state = (FocusState) a;
        if (state.isFocused() && !((Boolean) focusedState.getValue()).booleanValue()) action.invoke();
        focusedState.setValue(Boolean.valueOf(state.isFocused()));
        return Unit.INSTANCE; }
            default: { FocusState state = (FocusState) a;
        if (state.isFocused() && !((Boolean) focusedState.getValue()).booleanValue()) action.invoke();
        focusedState.setValue(Boolean.valueOf(state.isFocused()));
        return Unit.INSTANCE; }
        }
    }
}
