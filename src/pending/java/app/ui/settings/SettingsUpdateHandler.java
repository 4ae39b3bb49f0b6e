/*
 * Applies one edited value to the held SystemCustomization and passes the copy to callback, with
 * kind choosing the field. Kind 0 turns HSV channels into a color for the third argument, 1 sets
 * the first field from a String, 2 the fourth, and any other kind the second from a Boolean.
 */
package app.ui.settings;

import app.prefs.SystemCustomization;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SettingsUpdateHandler implements Function1 {
    public SystemCustomization state;
    public Function1 callback;
    public final int kind;

    public SettingsUpdateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                ColorChannels channels = (ColorChannels) value;
                channels.getClass();
                // channels.getClass() makes a null value throw before hsvToColor runs; the
                // converted color goes in as the third argument.
                callback.invoke(SystemCustomization.copy(state, null, false, ColorStepperRowsKt.hsvToColor(channels), null, 11));
                return Unit.INSTANCE;
            case 1:
                callback.invoke(SystemCustomization.copy$default(state, (String) value, false, null, null, 14, null));
                return Unit.INSTANCE;
            case 2:
                callback.invoke(SystemCustomization.copy$default(state, null, false, null, (String) value, 7, null));
                return Unit.INSTANCE;
            default:
                // value must be a Boolean. Mask 13 (binary 1101) keeps fields one, three and four
                // from state and applies only the second argument.
                callback.invoke(SystemCustomization.copy$default(state, null, (Boolean) value, null, null, 13, null));
                return Unit.INSTANCE;
        }
    }
}
