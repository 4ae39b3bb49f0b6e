package counters;

import androidx.compose.runtime.MutableIntState;

/** Steps of an int held in Compose state. */
public final class IntStateUtils {
    private IntStateUtils() {
    }

    /** Adds delta to the state's value; readers of the state see the new value. */
    public static void add(MutableIntState state, int delta) {
        state.setIntValue(state.getIntValue() + delta);
    }
}
