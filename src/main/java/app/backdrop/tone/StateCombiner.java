/*
 * Derives one value from two Compose states, chosen by mode: 0 pairs both values, 1 is first AND
 * second, and any other mode is first AND NOT second.
 */
package app.backdrop.tone;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

public final class StateCombiner implements Function0 {
    public State first;
    public State second;
    public final int mode;

    public StateCombiner(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return new Pair(this.first.getValue(), this.second.getValue());
            case 1:
                // Modes other than 0 need both states to hold Booleans; any other type throws
                // ClassCastException, and a null value throws NullPointerException on unboxing.
                return Boolean.valueOf(((Boolean) this.first.getValue()).booleanValue() && ((Boolean) this.second.getValue()).booleanValue());
            default:
                return Boolean.valueOf(((Boolean) this.first.getValue()).booleanValue() && !((Boolean) this.second.getValue()).booleanValue());
        }
    }
}
