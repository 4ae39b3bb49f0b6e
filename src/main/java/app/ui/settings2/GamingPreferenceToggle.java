/*
 * Flips one of two boolean gaming preferences each time it is invoked: kind 0 inverts the keyboard
 * OLED exemption and any other kind inverts OLED mode. The observable state is set first, then the
 * same value is written to the "gaming_launcher_prefs" file, so gamingPrefs must be assigned
 * before invoke runs.
 */
package app.ui.settings2;

import app.providers.GamingPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class GamingPreferenceToggle implements Function0 {
    public final int kind;
    public GamingPreferences gamingPrefs;

    public GamingPreferenceToggle(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        GamingPreferences gamingPreferences = this.gamingPrefs;
        switch (i) {
            case 0:
                // The new value is the negation of the current reading, so two invocations return
                // the setting to where it started.
                boolean keyboardExempt = !gamingPreferences.isKeyboardOledExempt();
                gamingPreferences.keyboardOledExemptState.setValue(keyboardExempt);
                // Mode 0 is MODE_PRIVATE; apply() writes in the background, so the state set just
                // above is what readers see at once.
                gamingPreferences.context.getSharedPreferences("gaming_launcher_prefs", 0).edit().putBoolean("keyboard_oled_exempt", keyboardExempt).apply();
                break;
            default:
                boolean oledEnabled = !gamingPreferences.isOledModeEnabled();
                gamingPreferences.oledModeState.setValue(oledEnabled);
                gamingPreferences.context.getSharedPreferences("gaming_launcher_prefs", 0).edit().putBoolean("oled_mode_enabled", oledEnabled).apply();
                break;
        }
        return Unit.INSTANCE;
    }
}
