/*
 * Runs one of several fixed actions on a shared MutableIntState, chosen by caseId at construction:
 * reset it to -1, add one, or read the current value.
 */
package ui.components.apps;

import androidx.compose.runtime.MutableIntState;

import counters.IntStateUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IntStateAction implements Function0 {
    public final int caseId;
    public MutableIntState state;

    public IntStateAction(MutableIntState state, int i) {
        this.caseId = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        MutableIntState state = this.state;
        // Cases 1 to 4 behave the same; any caseId outside 0 to 4 returns the boxed current value
        // instead of Unit.
        switch (caseId) {
            case 0:
                state.setIntValue(-1);
                return Unit.INSTANCE;
            case 1:
                IntStateUtils.add(state, 1);
                return Unit.INSTANCE;
            case 2:
                IntStateUtils.add(state, 1);
                return Unit.INSTANCE;
            case 3:
                IntStateUtils.add(state, 1);
                return Unit.INSTANCE;
            case 4:
                IntStateUtils.add(state, 1);
                return Unit.INSTANCE;
            default:
                return state.getIntValue();
        }
    }

    /**
     * This constructor sets no state, so state must be assigned before invoke, which reads it in
     * every case.
     */
    public IntStateAction(int caseId) {
        this.caseId = caseId;
    }
}
