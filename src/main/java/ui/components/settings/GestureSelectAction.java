/*
 * Sets the wake gesture when run: type 0 stores DOUBLE_TAP through prefs.setWakeMethod, any other
 * type stores LONG_PRESS, and then onResult receives false. The prefs and onResult fields must be
 * assigned before invoke is called, because each branch uses both without a null check.
 */
package ui.components.settings;

import app.launcher.SettingsPrefs;
import app.model.GestureType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GestureSelectAction implements Function0 {
    public SettingsPrefs prefs;
    public Function1 onResult;
    public final int type;

    public GestureSelectAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                {
                    SettingsPrefs prefs = this.prefs;
                    Function1 onResult = this.onResult;
                    prefs.setWakeMethod(GestureType.DOUBLE_TAP);
                    // The callback runs only after the new gesture has been stored.
                    onResult.invoke(Boolean.FALSE);
                    break;
                }
            default:
                {
                    SettingsPrefs prefs = this.prefs;
                    Function1 onResult = this.onResult;
                    prefs.setWakeMethod(GestureType.LONG_PRESS);
                    onResult.invoke(Boolean.FALSE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
