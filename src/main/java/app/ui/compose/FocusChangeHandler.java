/*
 * Turns a focus-change event into two effects: it writes 1 (focused) or 0 (unfocused) into a
 * shared integer state, then passes the same focus flag as a boolean to a delegate callback. Both
 * delegate and focusState must be set before the first invoke, and every kind value runs the same
 * steps.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Merged lambdas, selected by kind. */
public final class FocusChangeHandler implements Function1 {
    public Function1 delegate; public MutableIntState focusState; public final int kind;
    public FocusChangeHandler(int k){ kind = k; }
    @Override
    public final Object invoke(Object a) {
        switch (kind) {
            case 0: { final Function1 onFocusChanged = delegate;
        final MutableIntState focusState = this.focusState;
        final FocusState state = (FocusState) a;
        // The state is written before the delegate runs, so a delegate that reads focusState
        // already sees the new value.
        focusState.setIntValue(state.isFocused() ? 1 : 0);
        // isFocused() is boxed to a Boolean for the delegate, and the delegate's return value is
        // discarded.
        onFocusChanged.invoke(state.isFocused()); return Unit.INSTANCE; }
            case 1: { final Function1 onFocusChanged = delegate;
        final MutableIntState focusState = this.focusState;
        final FocusState state = (FocusState) a;
        focusState.setIntValue(state.isFocused() ? 1 : 0);
        onFocusChanged.invoke(state.isFocused()); return Unit.INSTANCE; }
            case 2: { final Function1 onFocusChanged = delegate;
        final MutableIntState focusState = this.focusState;
        final FocusState state = (FocusState) a;
        focusState.setIntValue(state.isFocused() ? 1 : 0);
        onFocusChanged.invoke(state.isFocused()); return Unit.INSTANCE; }
            default: { final Function1 onFocusChanged = delegate;
        final MutableIntState focusState = this.focusState;
        final FocusState state = (FocusState) a;
        focusState.setIntValue(state.isFocused() ? 1 : 0);
        onFocusChanged.invoke(state.isFocused()); return Unit.INSTANCE; }
        }
    }
}
