package app.core;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.setup.DialogContent;
import app.setup.PathErrorType;
import app.setup.StateQ;
import app.setup.StateR;
import app.setup.StateV;
import app.setup.StateW;
import app.setup.Warning;
import app.ui.compose3.ScriptStatusSwitchMap;

import kotlin.Unit;
import kotlinx.coroutines.flow.MutableSharedFlow;
import jr.brian.home.MainActivity;
import kotlin.jvm.functions.Function0;

/** Zero-argument callback on a state holder; {@code kind} selects what it does. */
public final class ToggleStateAction implements Function0 {
    public final int kind;
    public MutableState state;

    /**
     * Fixes kind 4, which only clears the state to null.
     */
    public ToggleStateAction(MutableState state) {
        this.kind = 4;
        this.state = state;
    }

    @Override // Function0
    public final Object invoke() {
        // Returns Unit for every kind except 5, which returns the stored value, and one branch of
        // 21, which returns null. Any kind above 28 falls to the default and sets TRUE.
        switch (this.kind) {
            case 0:
                // Reading the field makes sure MainActivity's static state is initialised.
                MutableSharedFlow eventFlow0 = MainActivity.VIDEO_EVENTS_FLOW;
                this.state.setValue(null);
                break;
            case 1:
                MutableSharedFlow eventFlow = MainActivity.VIDEO_EVENTS_FLOW;
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                MutableSharedFlow eventFlow2 = MainActivity.VIDEO_EVENTS_FLOW;
                this.state.setValue(Boolean.TRUE);
                break;
            case 3:
                MutableSharedFlow eventFlow3 = MainActivity.VIDEO_EVENTS_FLOW;
                MutableState mutableState = this.state;
                // Toggling needs a Boolean in the state, here and in kind 16; null or another type
                // throws on the cast or unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 4:
                this.state.setValue(null);
                break;
            case 5:
                // Throws ClassCastException if the state holds anything but LayoutCoordinates or
                // null.
                return (LayoutCoordinates) this.state.getValue();
            case 6:
                this.state.setValue(Boolean.TRUE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.TRUE);
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                break;
            case 10:
                this.state.setValue(Boolean.TRUE);
                break;
            case 11:
                this.state.setValue(Boolean.FALSE);
                break;
            case 12:
                this.state.setValue(null);
                break;
            case 13:
                this.state.setValue(null);
                break;
            case 14:
                this.state.setValue(null);
                break;
            case 15:
                this.state.setValue(null);
                break;
            case 16:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                break;
            case 17:
                this.state.setValue(Boolean.TRUE);
                break;
            case 18:
                this.state.setValue(Boolean.TRUE);
                break;
            case 19:
                this.state.setValue(Boolean.FALSE);
                break;
            case 20:
                this.state.setValue(null);
                break;
            case 21:
                // Only a Warning with a non-null type changes the state; any other content, null
                // included, leaves it as it is and returns Unit. The type's ordinal goes through
                // the switch table, where 1, 2 and 3 pick StateW, StateV and StateR.
                DialogContent dialogContent = (DialogContent) this.state.getValue();
                Warning warning = dialogContent instanceof Warning ? (Warning) dialogContent : null;
                PathErrorType pathErrorType = warning != null ? warning.type : null;
                int i = pathErrorType == null ? -1 : ScriptStatusSwitchMap.$SwitchMap$app$setup$PathErrorType[pathErrorType.ordinal()];
                if (i != -1) {
                    if (i == 1) {
                        this.state.setValue(StateW.INSTANCE);
                        break;
                    } else if (i == 2) {
                        this.state.setValue(StateV.INSTANCE);
                        break;
                    } else if (i == 3) {
                        this.state.setValue(StateR.INSTANCE);
                        break;
                    } else {
                        // Any other table value leaves the state unchanged and returns null
                        // instead of Unit.
                        throw new NoWhenBranchMatchedException();
                    }
                }
                break;
            case 22:
                this.state.setValue(StateQ.INSTANCE);
                break;
            case 23:
                this.state.setValue(Boolean.FALSE);
                break;
            case 24:
                this.state.setValue(Boolean.FALSE);
                break;
            case 25:
                this.state.setValue(Boolean.TRUE);
                break;
            case 26:
                this.state.setValue(Boolean.FALSE);
                break;
            case 27:
                this.state.setValue(Boolean.FALSE);
                break;
            case 28:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Leaves state null; it has to be assigned before invoke, or every case throws
     * NullPointerException.
     */
    public ToggleStateAction(int kind) {
        this.kind = kind;
    }
}
