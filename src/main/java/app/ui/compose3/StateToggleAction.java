/*
 * Performs one small state action, picked by kind, when invoked with no argument. Most kinds write
 * a fixed Boolean.TRUE, Boolean.FALSE or null into state and return Unit. Kinds 10, 11, 12, 16 and
 * 17 flip the Boolean that state holds, kind 24 returns the held list, and kind 28 and the default
 * branch return the held LayoutCoordinates. state is assigned through the public field after
 * construction and must be non-null before invoke for every kind except 24.
 */
package app.ui.compose3;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.layout2.LayoutAsserts;
import app.check.Check;

public final class StateToggleAction implements Function0 {
    /**
     * Fixed at construction and never changed; several values share one behaviour, for example 0,
     * 1, 4 and 5 all store TRUE.
     */
    public final int kind;
    public MutableState state;

    public StateToggleAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // Stores null, so state then holds no Boolean and a toggle kind run afterwards on
                // the same state could not unbox it.
                state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10: {
                // Toggling unboxes the current value, so state must already hold a Boolean: null
                // throws NullPointerException and any other type throws ClassCastException.
                // Example: TRUE becomes FALSE.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 11: {
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 12: {
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 13:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16: {
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 17: {
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 18:
                state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                // Autoboxes true, which gives the same stored value as Boolean.TRUE in the other
                // cases.
                state.setValue(true);
                return Unit.INSTANCE;
            case 24: {
                // Returns the held list, or null when there is no state.
                return state != null ? (List<?>) state.getValue() : null;
            }
            case 25:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28: {
                // Returns the stored coordinates; fails if none are set.
                LayoutCoordinates value = (LayoutCoordinates) state.getValue();
                // A missing value goes through the failure helpers, and if they return instead of
                // throwing, the caller receives null.
                if (value == null) {
                    LayoutAsserts.illegalState("Required value was null.");
                    Check.fail();
                    value = null;
                }
                return value;
            }
            // Any kind outside 0 to 28, negative ones included, lands here and behaves exactly
            // like kind 28.
            default: {
                LayoutCoordinates value = (LayoutCoordinates) state.getValue();
                if (value == null) {
                    LayoutAsserts.illegalState("Required value was null.");
                    Check.fail();
                    value = null;
                }
                return value;
            }
        }
    }
}
