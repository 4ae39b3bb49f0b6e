/*
 * No-argument callback acting on one MutableState field. Most kinds write false, true or null and
 * return Unit. Kind 19 first closes the WidgetHostHandle it holds, and kinds 22 and 23 instead
 * read the state and return its LayoutCoordinates.
 */
package app.canvas;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import app.canvas2.WidgetHostHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import kotlin.KotlinNothingValueException;

/* Writes a fixed value into the captured state; kind selects which value. */
public final class StateResetAction implements Function0 {
    /**
     * Assigned after construction; every branch dereferences it, so it must be set before invoke.
     */
    public MutableState state;
    public final int kind;

    public StateResetAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        MutableState state = this.state;
        // Kinds with no case of their own, such as 0, 1 or 6, fall to the default branch and write
        // false.
        switch (kind) {
            case 2:
                state.setValue(false);
                break;
            case 3:
                state.setValue(true);
                break;
            case 4:
                state.setValue(null);
                break;
            case 5:
                state.setValue(null);
                break;
            case 9:
                state.setValue(null);
                break;
            case 10:
                state.setValue(null);
                break;
            case 12:
                state.setValue(null);
                break;
            case 13:
                state.setValue(false);
                break;
            case 14:
                state.setValue(true);
                break;
            case 15:
                state.setValue(true);
                break;
            case 19:
                // The handle is closed before the reference is dropped, so the bound host is
                // released rather than just forgotten; a null value skips close and still writes
                // null.
                WidgetHostHandle bound = (WidgetHostHandle) state.getValue();
                if (bound != null) {
                    bound.close();
                }
                state.setValue(null);
                break;
            case 22:
                LayoutCoordinates coords = (LayoutCoordinates) state.getValue();
                // Null coordinates raise an IllegalStateException with "Required value was null.";
                // non-null coordinates are returned directly instead of Unit.
                if (coords == null) {
                    InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return coords;
            case 23:
                // Same read-and-require as kind 22.
                LayoutCoordinates coords2 = (LayoutCoordinates) state.getValue();
                if (coords2 == null) {
                    InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return coords2;
            case 24:
                state.setValue(false);
                break;
            case 25:
                state.setValue(null);
                break;
            case 26:
                state.setValue(true);
                break;
            case 27:
                state.setValue(true);
                break;
            case 28:
                state.setValue(false);
                break;
            default:
                state.setValue(false);
                break;
        }
        // Every writing branch ends here; only 22 and 23 return early.
        return Unit.INSTANCE;
    }
}
