/*
 * Mutable holder grouping a float state, a pending flag and an atomically swapped result
 * reference.
 */
package app.input2;

import androidx.compose.runtime.MutableFloatState;

import java.util.concurrent.atomic.AtomicReference;

public final class GestureState {
    public MutableFloatState floatState;
    public boolean pending;
    public AtomicReference resultRef;
}
