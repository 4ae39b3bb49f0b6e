/*
 * One-argument callback that forwards a value from the UI into SettingsWriter, choosing the setter
 * by kind.
 */
package app.ui.screens;

import app.launcher.JoystickMode;
import app.launcher.SettingsWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingCallback implements Function1 {
    public SettingsWriter settings;
    public final int kind;

    public ForwardingCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object it) {
        // settings must be assigned before invoke. Kind 0 expects a JoystickMode and other kinds
        // expect a Float; a value of another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                JoystickMode mode = (JoystickMode) it;
                this.settings.setJoystickMode(mode);
                return Unit.INSTANCE;
            default:
                this.settings.setCameraSensitivity((Float) it);
                return Unit.INSTANCE;
        }
    }
}
