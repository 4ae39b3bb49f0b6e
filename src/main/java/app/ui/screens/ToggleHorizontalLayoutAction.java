/*
 * Flips the horizontal-layout flag held in SettingsState's settingsState, then hands the new
 * value, the SettingsState prefs and the key "is_horizontal_layout" to TraceHelper.putBoolean.
 * Both variants take the same path, and state must be set before invoke.
 */
package app.ui.screens;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.launcher.SettingsState;
import app.uwb.TraceHelper;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleHorizontalLayoutAction implements Function0 {
    public SettingsState state;
    // Selects which action this instance performs.
    public final int variant;

    public ToggleHorizontalLayoutAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        SettingsState state = this.state;
        boolean newVal;
        SharedPreferences prefs;
        switch (variant) {
            case 0:
                {
                    MutableState settingsState = state.settingsState;
                    // The current value is unboxed as Boolean, so a null or non-Boolean
                    // settingsState throws before anything is written.
                    newVal = !(Boolean) settingsState.getValue();
                    settingsState.setValue(newVal);
                    prefs = state.prefs;
                    break;
                }
            default:
                {
                    MutableState settingsState = state.settingsState;
                    newVal = !(Boolean) settingsState.getValue();
                    settingsState.setValue(newVal);
                    prefs = state.prefs;
                    break;
                }
        }
        // Runs after the in-memory flip so it receives the value just set; for example, true flips
        // to false and false is passed here.
        TraceHelper.putBoolean(prefs, "is_horizontal_layout", newVal);
        return Unit.INSTANCE;
    }
}
