/*
 * Writes a fixed set of values into three Compose states when invoked, the choice made by kind.
 * Kinds 0 and 1 copy the String in nameState into flagState and set visibleState to false or true.
 * Any other kind clears nameState to null, sets flagState to false and visibleState to true.
 */
package app.landatro;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdateAction implements Function0 {
    public MutableState nameState;
    public MutableState flagState;
    public MutableState visibleState;
    public final int kind;

    /**
     * Builds the reset action directly with kind 2, so invoke takes the default branch.
     */
    public StateUpdateAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 2;
        this.nameState = mutableState;
        this.flagState = mutableState2;
        this.visibleState = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                State state = this.nameState;
                MutableState mutableState = this.flagState;
                MutableState mutableState2 = this.visibleState;
                // A non-String value in nameState makes this cast throw ClassCastException.
                mutableState.setValue((String) state.getValue());
                mutableState2.setValue(Boolean.FALSE);
                break;
            case 1:
                State state2 = this.nameState;
                MutableState mutableState3 = this.flagState;
                MutableState mutableState4 = this.visibleState;
                mutableState3.setValue((String) state2.getValue());
                mutableState4.setValue(Boolean.TRUE);
                break;
            default:
                MutableState mutableState5 = this.nameState;
                MutableState mutableState6 = this.flagState;
                MutableState mutableState7 = this.visibleState;
                mutableState5.setValue(null);
                mutableState6.setValue(Boolean.FALSE);
                mutableState7.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Leaves all three states null, so they must be assigned before invoke.
     */
    public StateUpdateAction(int i) {
        this.kind = i;
    }
}
