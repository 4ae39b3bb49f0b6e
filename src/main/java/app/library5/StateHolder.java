package app.library5;

import androidx.compose.runtime.MutableState;

/**
 * Mutable holder for a single Compose state; the field is set after construction.
 * The state field stays null until a caller assigns it.
 */
public final class StateHolder {
    public MutableState state;
}
