/*
 * Forwards one argument to the listener store, which must be assigned before invoke: kind 0 casts
 * it to ChangeEvent for setJoystickMode, and other kinds cast it to Float for
 * setCameraSensitivity.
 */
package app.ui;

import app.launcher4.ChangeEvent;
import app.launcher4.InputSettingsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function1 {
    public final int kind;
    public InputSettingsStore listener;

    public CallbackAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        InputSettingsStore inputSettingsStore = this.listener;
        switch (i) {
            case 0:
                ChangeEvent changeEvent = (ChangeEvent) obj;
                // Fails fast on a null event before the store is touched.
                changeEvent.getClass();
                inputSettingsStore.setJoystickMode(changeEvent);
                break;
            default:
                inputSettingsStore.setCameraSensitivity((Float) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
