package app.compose.lambdas;

import androidx.compose.runtime.MutableState;

import app.ui2.DismissState;
import kotlin.jvm.functions.Function1;

/**
 * Key event handler that clears {@link #focusedState} when {@link #controller}
 * is no longer active. It always returns {@code false}, so the event is never
 * consumed.
 */
public final class KeyEventHandler implements Function1 {
    public MutableState focusedState;
    public DismissState controller;

    @Override
    public final Object invoke(Object obj) {
        MutableState mutableState = this.focusedState;
        // controller must be set before the first key event. An active controller leaves
        // focusedState as it is.
        if (!controller.isActive()) {
            mutableState.setValue(Boolean.FALSE);
        }
        return Boolean.FALSE;
    }
}
