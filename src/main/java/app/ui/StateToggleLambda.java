package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Flips the Boolean in state, which shows or hides what it stands for (the pager's menu, a
 * settings panel, a picker). Every kind flips; the kind tells only which call site made it.
 */
public final class StateToggleLambda implements Function0 {
    public final int kind;
    public MutableState state;

    public StateToggleLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(!((Boolean) state.getValue()));
        return Unit.INSTANCE;
    }
}
