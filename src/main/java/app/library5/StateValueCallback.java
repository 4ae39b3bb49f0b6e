/*
 * Zero-argument callback that, when run, reads the Function1 currently held in state and calls it
 * with index, returning Unit; state must be set before invoke.
 */
package app.library5;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueCallback implements Function0 {
    public int index;
    public State state;
    public final int kind;

    public StateValueCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // State is read at call time rather than at construction, so the callback stored
                // most recently is the one that runs.
                int index = this.index;
                ((Function1) this.state.getValue()).invoke(index);
                return Unit.INSTANCE;
            }
            default: {
                int index = this.index;
                ((Function1) this.state.getValue()).invoke(index);
                return Unit.INSTANCE;
            }
        }
    }
}
