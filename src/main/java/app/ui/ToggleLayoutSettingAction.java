/*
 * Flips a boolean Compose setting and writes the new value to the setting's preferences under
 * is_horizontal_layout, so the on-screen state and the stored preference change in the same call.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.launcher.SettingsState;
import app.animation3.LayoutModifiers;

public final class ToggleLayoutSettingAction implements Function0 {
    /**
     * Must be assigned before invoke, and its settingsState has to hold a non-null Boolean or the
     * cast and unboxing fail.
     */
    public SettingsState setting;
    public final int id;

    public ToggleLayoutSettingAction(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same work, so any id toggles the same preference.
        switch (id) {
            case 0: {
                SettingsState toggleableSetting = this.setting;
                MutableState mutableState = toggleableSetting.settingsState;
                boolean enabled = !((Boolean) mutableState.getValue()).booleanValue();
                // Example: a stored true becomes false in the state, and false is then written to
                // prefs.
                mutableState.setValue(Boolean.valueOf(enabled));
                LayoutModifiers.putBoolean(toggleableSetting.prefs, "is_horizontal_layout", enabled);
                break;
            }
            default: {
                SettingsState toggleableSetting = this.setting;
                MutableState mutableState = toggleableSetting.settingsState;
                boolean enabled = !((Boolean) mutableState.getValue()).booleanValue();
                mutableState.setValue(Boolean.valueOf(enabled));
                LayoutModifiers.putBoolean(toggleableSetting.prefs, "is_horizontal_layout", enabled);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
