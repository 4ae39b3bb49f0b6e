package app.library5;

import androidx.compose.runtime.MutableState;

/**
 * The state field stays null until a caller assigns it.
 */
public final class StateHolder {
    public MutableState state;
}
