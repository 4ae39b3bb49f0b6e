package app.library5;

import androidx.compose.runtime.MutableState;

/**
 * Holder for a single mutable state.
 */
public final class StateHolder2 {
    /**
     * Null until assigned, so readers must not assume it is set.
     */
    public MutableState mutable_state;
}
