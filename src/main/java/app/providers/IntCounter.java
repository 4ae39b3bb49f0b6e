/*
 * Wraps a Compose MutableIntState so callers can raise it by one. The counter field must be
 * assigned before increment is called.
 */
package app.providers;

import androidx.compose.runtime.MutableIntState;

public final class IntCounter {
    public MutableIntState counter;

    public final void increment() {
        MutableIntState it = this.counter;
        it.setIntValue(it.getIntValue() + 1);
    }
}
