/*
 * Function0 that applies one fixed change to a Compose MutableState, picked by variant. It can set
 * the state to true, false or null, flip a Boolean, store LayoutUtils.DEFAULT, or, for variant 12,
 * return the current value. Every branch except 12 returns Unit after writing, and state must be
 * assigned before invoke or it throws NullPointerException.
 */
package app.landatro;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.ui.compose2.LayoutUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {
    public MutableState state;
    /**
     * Variants 0, 8, 14, 16, 19 and 28 set true; 2, 10, 21, 23 and 24 set null; 5, 6, 7 and 20
     * toggle; 1, 3, 4, 9, 11, 13, 15, 18, 22, 25, 26, 27 and every other value set false.
     */
    public final int variant;

    public StateSetterAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (variant) {
            case 0:
                state.setValue(Boolean.TRUE);
                return unit;
            case 1:
                state.setValue(Boolean.FALSE);
                return unit;
            case 2:
                state.setValue(null);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                // Toggling reads the current value as a Boolean, so a null or non-Boolean value
                // throws before anything is written; otherwise false becomes true and true becomes
                // false.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 6:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 7:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 8:
                state.setValue(Boolean.TRUE);
                return unit;
            case 9:
                state.setValue(Boolean.FALSE);
                return unit;
            case 10:
                state.setValue(null);
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                // This branch reads without writing and returns the stored value cast to
                // LayoutCoordinates, which may be null; a value of another type throws
                // ClassCastException.
                return (LayoutCoordinates) state.getValue();
            case 13:
                state.setValue(Boolean.FALSE);
                return unit;
            case 14:
                state.setValue(Boolean.TRUE);
                return unit;
            case 15:
                state.setValue(Boolean.FALSE);
                return unit;
            case 16:
                state.setValue(Boolean.TRUE);
                return unit;
            case 17:
                // This is the only branch that stores a value that is neither Boolean nor null:
                // the LayoutUtils.DEFAULT constant.
                state.setValue(LayoutUtils.DEFAULT);
                return unit;
            case 18:
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                state.setValue(Boolean.TRUE);
                return unit;
            case 20:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 21:
                state.setValue(null);
                return unit;
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                state.setValue(null);
                return unit;
            case 24:
                state.setValue(null);
                return unit;
            case 25:
                state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                state.setValue(Boolean.FALSE);
                return unit;
            case 27:
                state.setValue(Boolean.FALSE);
                return unit;
            case 28:
                state.setValue(Boolean.TRUE);
                return unit;
            // Reached by 29 and any other unlisted value, including negative ones.
            default:
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
