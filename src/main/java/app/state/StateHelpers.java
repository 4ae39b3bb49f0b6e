package app.state;

import androidx.compose.runtime.MutableIntState;

/**
 * Step helpers for the int states that count rows, columns and presses.
 */
public final class StateHelpers {
    private StateHelpers() {
    }

    /** Adds delta to the state's current value. */
    public static void add(MutableIntState state, int delta) {
        state.setIntValue(state.getIntValue() + delta);
    }

    /** Same as add: the counter moves on by delta. */
    public static void increment(MutableIntState state, int delta) {
        add(state, delta);
    }
}
