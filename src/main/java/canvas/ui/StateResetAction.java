/*
 * A zero-argument callback that writes a fixed reset value into one Compose MutableState, with the
 * value chosen by the variant given at construction. Variants 2, 3, 4, 8, 10 and 12 through 16
 * write null; 17, 19, 21 and 26 write true; 25 writes an empty list; every other variant,
 * including numbers above 28 or below 0, writes false. The state can be passed to the constructor
 * or assigned to the public field later, but it must be set before invoke runs.
 */
package canvas.ui;

import androidx.compose.runtime.MutableState;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
    /**
     * Chooses the branch in invoke and is fixed once constructed, so a given instance always
     * writes the same value.
     */
    public final int variant;
    /**
     * Public and non-final so that an instance built with only a variant can be given its target
     * state afterwards; invoke uses it without a null check.
     */
    public MutableState state;

    public StateResetAction(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                mutableState.setValue(false);
                break;
            case 1:
                mutableState.setValue(false);
                break;
            case 2:
                mutableState.setValue(null);
                break;
            case 3:
                mutableState.setValue(null);
                break;
            case 4:
                mutableState.setValue(null);
                break;
            case 5:
                mutableState.setValue(false);
                break;
            case 6:
                mutableState.setValue(false);
                break;
            case 7:
                mutableState.setValue(false);
                break;
            case 8:
                mutableState.setValue(null);
                break;
            case 9:
                mutableState.setValue(false);
                break;
            case 10:
                mutableState.setValue(null);
                break;
            case 11:
                mutableState.setValue(false);
                break;
            case 12:
                mutableState.setValue(null);
                break;
            case 13:
                mutableState.setValue(null);
                break;
            case 14:
                mutableState.setValue(null);
                break;
            case 15:
                mutableState.setValue(null);
                break;
            case 16:
                mutableState.setValue(null);
                break;
            case 17:
                mutableState.setValue(true);
                break;
            case 18:
                mutableState.setValue(false);
                break;
            case 19:
                mutableState.setValue(true);
                break;
            case 20:
                mutableState.setValue(false);
                break;
            case 21:
                mutableState.setValue(true);
                break;
            case 22:
                mutableState.setValue(false);
                break;
            case 23:
                mutableState.setValue(false);
                break;
            case 24:
                mutableState.setValue(false);
                break;
            case 25:
                // The only branch that writes a list: the Kotlin empty-list singleton, so the
                // state goes back to an empty collection rather than to null.
                mutableState.setValue(EmptyList.INSTANCE);
                break;
            case 26:
                mutableState.setValue(true);
                break;
            case 27:
                mutableState.setValue(false);
                break;
            case 28:
                mutableState.setValue(false);
                break;
            // Any unlisted variant lands here. For example, variant 40 writes false, the same as
            // variant 0.
            default:
                mutableState.setValue(false);
                break;
        }
        // Returns Kotlin's Unit to meet Function0's Object return type; callers get no result.
        return Unit.INSTANCE;
    }

    /**
     * Leaves state null. The caller must assign the state field before invoke, or the first
     * setValue call throws NullPointerException.
     */
    public StateResetAction(int i) {
        this.variant = i;
    }
}
