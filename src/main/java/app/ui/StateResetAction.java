/*
 * Zero-argument actions that write fixed values into two Compose states, chosen by kind. The
 * majority of kinds set the first state to false and the second to true, false or null, so both
 * states must accept those values. Kind 8 resets first to an empty map, kinds 9 and 14 clear first
 * and put a new AlignmentState or the DefaultState singleton in second, and kind 13 moves a
 * CanvasPageMove's origin from first into second. Any kind not listed, such as 10, 12 or 19, falls
 * through to the default branch.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.canvas.CanvasPageMove;
import app.canvas.DefaultState;
import app.alignment.AlignmentState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.MapsKt;

public final class StateResetAction implements Function0 {
    public final int kind;
    /**
     * Not final: the one-argument constructor leaves both states null, and they must be assigned
     * before invoke.
     */
    public MutableState first;
    public MutableState second;

    public StateResetAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.first = mutableState;
        this.second = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 2, 7 and 16 are identical: first false, second true.
            case 0:
                MutableState mutableState = this.first;
                MutableState mutableState2 = this.second;
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Kinds 1, 5, 6 and 11 lower first and clear second to null, so second must be a
            // nullable state.
            case 1:
                MutableState mutableState3 = this.first;
                MutableState mutableState4 = this.second;
                mutableState3.setValue(Boolean.FALSE);
                mutableState4.setValue(null);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState5 = this.first;
                MutableState mutableState6 = this.second;
                mutableState5.setValue(Boolean.FALSE);
                mutableState6.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Kinds 3, 4 and 17 write the same Boolean.FALSE instance to both states.
            case 3:
                MutableState mutableState7 = this.first;
                MutableState mutableState8 = this.second;
                Boolean bool = Boolean.FALSE;
                mutableState7.setValue(bool);
                mutableState8.setValue(bool);
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState9 = this.first;
                MutableState mutableState10 = this.second;
                Boolean bool2 = Boolean.FALSE;
                mutableState9.setValue(bool2);
                mutableState10.setValue(bool2);
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState11 = this.first;
                MutableState mutableState12 = this.second;
                mutableState11.setValue(Boolean.FALSE);
                mutableState12.setValue(null);
                return Unit.INSTANCE;
            case 6:
                MutableState mutableState13 = this.first;
                MutableState mutableState14 = this.second;
                mutableState13.setValue(Boolean.FALSE);
                mutableState14.setValue(null);
                return Unit.INSTANCE;
            case 7:
                MutableState mutableState15 = this.first;
                MutableState mutableState16 = this.second;
                mutableState15.setValue(Boolean.FALSE);
                mutableState16.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState17 = this.first;
                MutableState mutableState18 = this.second;
                // Kind 8 stores MapsKt.emptyMap() in first rather than a Boolean, so first must hold values
                // of that type.
                mutableState17.setValue(MapsKt.emptyMap());
                mutableState18.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Kind 9 builds a fresh AlignmentState on every call, so each reset gives second a new
            // object rather than a shared one.
            case 9:
                MutableState mutableState19 = this.first;
                MutableState mutableState20 = this.second;
                mutableState19.setValue(null);
                mutableState20.setValue(new AlignmentState());
                return Unit.INSTANCE;
            case 11:
                MutableState mutableState23 = this.first;
                MutableState mutableState24 = this.second;
                mutableState23.setValue(Boolean.FALSE);
                mutableState24.setValue(null);
                return Unit.INSTANCE;
            // Kind 13 reads first before clearing it; reversing the two writes would always store
            // null in second. With a move whose origin is 3, second becomes 3 and first becomes
            // null; with no move, both end up null.
            case 13:
                MutableState mutableState27 = this.first;
                MutableState mutableState28 = this.second;
                CanvasPageMove canvasPageMove = (CanvasPageMove) mutableState27.getValue();
                mutableState28.setValue(canvasPageMove != null ? Integer.valueOf(canvasPageMove.origin) : null);
                mutableState27.setValue(null);
                return Unit.INSTANCE;
            case 14:
                MutableState mutableState29 = this.first;
                MutableState mutableState30 = this.second;
                mutableState29.setValue(null);
                // Unlike kind 9, kind 14 installs the shared DefaultState.INSTANCE, so repeated
                // calls store the same object.
                mutableState30.setValue(DefaultState.INSTANCE);
                return Unit.INSTANCE;
            // Kind 15 is the mirror of kind 16: first true, second false.
            case 15:
                MutableState mutableState31 = this.first;
                MutableState mutableState32 = this.second;
                mutableState31.setValue(Boolean.TRUE);
                mutableState32.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                MutableState mutableState33 = this.first;
                MutableState mutableState34 = this.second;
                mutableState33.setValue(Boolean.FALSE);
                mutableState34.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                MutableState mutableState35 = this.first;
                MutableState mutableState36 = this.second;
                Boolean bool3 = Boolean.FALSE;
                mutableState35.setValue(bool3);
                mutableState36.setValue(bool3);
                return Unit.INSTANCE;
            // Kind 18 is the only branch that sets both states to true.
            case 18:
                MutableState mutableState37 = this.first;
                MutableState mutableState38 = this.second;
                Boolean bool4 = Boolean.TRUE;
                mutableState37.setValue(bool4);
                mutableState38.setValue(bool4);
                return Unit.INSTANCE;
            // Reached by kinds 10 and 12 as well as unlisted numbers: first is cleared to null and
            // second is set to false.
            default:
                MutableState mutableState39 = this.first;
                MutableState mutableState40 = this.second;
                mutableState39.setValue(null);
                mutableState40.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    public StateResetAction(int i) {
        this.kind = i;
    }
}
