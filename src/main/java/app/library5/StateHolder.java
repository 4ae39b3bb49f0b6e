package app.library5;

import androidx.compose.runtime.MutableState;

/**
 * Mutable holder for a single Compose state; the field is set after construction.
 */
public final class StateHolder {
    public MutableState state;
}
