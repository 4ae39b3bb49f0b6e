package app.ui;

import androidx.compose.runtime.State;

/**
 * Reads of the Boolean states that toggles and loading flags keep.
 */
public final class ToggleStates {
    private ToggleStates() {
    }

    /** The state's current value as a boolean; a non-Boolean value throws ClassCastException. */
    public static boolean readBoolean(State state) {
        return ((Boolean) state.getValue()).booleanValue();
    }
}
