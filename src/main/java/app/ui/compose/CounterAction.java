/*
 * Callback that updates a shared Compose int state: kind 0 resets the counter to -1, any other
 * kind adds one, and each call returns Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterAction implements Function0 {
    public final int kind;
    public final MutableIntState counter;

    public CounterAction(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.counter = mutableIntState;
    }

    @Override
    public final Object invoke() {
        // With the counter at -1, one increment brings it back to 0.
        switch (this.kind) {
            case 0:
                this.counter.setIntValue(-1);
                break;
            default:
                MutableIntState mutableIntState = this.counter;
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
