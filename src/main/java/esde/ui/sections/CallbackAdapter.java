/*
 * Wraps a single-argument callback so one class can serve many setting controls. The fixed id
 * decides how the incoming value is converted before the callback gets it. Toggle ids forward a
 * Boolean, slider ids turn a Float into an Integer, and the enum ids pass a music-video behaviour,
 * screensaver behaviour or scale mode through unchanged. Ids 15 to 17 pass an Integer through and
 * id 18 passes a Long. Any id outside 0 to 18 treats the argument as a focus state and forwards
 * whether it is focused.
 */
package esde.ui.sections;

import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.prefs.ScreensaverBehavior;
import app.prefs.MusicVideoBehavior;
import app.prefs.VideoScaleMode;

public final class CallbackAdapter implements Function1 {
    /**
     * Set once in either constructor and never reassigned; it picks the case that invoke runs.
     */
    public final int $adapterId;
    public Function1 callback;

    public CallbackAdapter(Function1 callback, int adapterId) {
        this.$adapterId = adapterId;
        this.callback = callback;
    }

    // adapterId selects the argument type this adapter passes on
    @Override
    public final Object invoke(Object obj) {
        switch (this.$adapterId) {
            case 0:
                // Re-boxing keeps the value as it is. A null argument throws NullPointerException
                // on unboxing.
                this.callback.invoke(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke((MusicVideoBehavior) obj);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 6:
                // The cast truncates toward zero, so 3.9f becomes 3 and -0.5f becomes 0. Only
                // whole steps reach the callback.
                this.callback.invoke(Integer.valueOf((int) ((Float) obj).floatValue()));
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(Integer.valueOf((int) ((Float) obj).floatValue()));
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke((ScreensaverBehavior) obj);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(Integer.valueOf((int) ((Float) obj).floatValue()));
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke((VideoScaleMode) obj);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(Integer.valueOf((int) ((Float) obj).floatValue()));
                return Unit.INSTANCE;
            case 15:
                // The Integer is passed on without conversion; a Float arriving here fails the
                // cast with ClassCastException.
                this.callback.invoke((Integer) obj);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke((Integer) obj);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke((Integer) obj);
                return Unit.INSTANCE;
            case 18:
                // Only this id returns whatever the callback returns; every other case returns
                // Unit.
                return this.callback.invoke((Long) obj);
            default:
                // Reached for every id not listed above, including negative ids and ids above 18.
                this.callback.invoke(Boolean.valueOf(((FocusState) obj).isFocused()));
                return Unit.INSTANCE;
        }
    }

    /**
     * Leaves callback null, so invoke throws NullPointerException on any id until the field is
     * assigned.
     */
    public CallbackAdapter(int adapterId) {
        this.$adapterId = adapterId;
    }
}
