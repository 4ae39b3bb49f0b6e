/*
 * Holds a single MutableState so one value can be shared by reference.
 */
package app.library5;

import androidx.compose.runtime.MutableState;

public final class ValueState {
    public MutableState valueState;
}
