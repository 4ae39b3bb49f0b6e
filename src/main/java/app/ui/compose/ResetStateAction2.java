/*
 * A no-argument action whose behaviour is fixed by the case number given at construction. Cases 0
 * and 1 set the selection index to -1 and replace the shared alignment state with a new
 * AlignmentState. Any other case flips a boolean state and clears the selection when that flag
 * turns false.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.alignment.AlignmentState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction2 implements Function0 {
    public MutableState mutableState;
    public MutableIntState mutableIntState;
    public final int $case$;

    public ResetStateAction2(MutableIntState mutableIntState, MutableState mutableState, int i) {
        this.$case$ = i;
        this.mutableIntState = mutableIntState;
        this.mutableState = mutableState;
    }

    /**
     * Picks case 2, the toggle; both state fields stay null and must be assigned before invoke
     * runs.
     */
    public ResetStateAction2() {
        this.$case$ = 2;
    }

    @Override
    public Object invoke() {
        switch ($case$) {
            case 0:
                MutableIntState selected = this.mutableIntState;
                MutableState<AlignmentState> state = this.mutableState;
                selected.setIntValue(-1);
                state.setValue(new AlignmentState());
                return Unit.INSTANCE;
            case 1:
                MutableIntState selected2 = this.mutableIntState;
                MutableState<AlignmentState> state2 = this.mutableState;
                selected2.setIntValue(-1);
                state2.setValue(new AlignmentState());
                return Unit.INSTANCE;
            default:
                MutableState state3 = this.mutableState;
                MutableIntState selected3 = this.mutableIntState;
                // The state must hold a non-null Boolean; for example true becomes false, the read
                // on the next line then sees false, and the index is reset to -1.
                state3.setValue(!((Boolean) state3.getValue()));
                if (!(Boolean) state3.getValue()) {
                    selected3.setIntValue(-1);
                }
                return Unit.INSTANCE;
        }
    }
}
