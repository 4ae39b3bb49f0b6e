package app.library5;

import androidx.compose.runtime.MutableState;

/**
 * Holder that lets one MutableState reference be shared or swapped.
 */
public final class StateHolder4 {
    public MutableState state;
}
