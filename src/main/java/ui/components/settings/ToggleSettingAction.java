/*
 * Flips one display preference held by HiddenAppsPrefs. Each type sets a state object to the
 * negation of its current getter value, then writes a boolean under a fixed SharedPreferences key.
 * VisibilitySettingsItemContent uses types 0 to 3 for its app names, home screen app names, folder
 * names and back button rows.
 */
package ui.components.settings;

import android.content.SharedPreferences;

import app.launcher.HiddenAppsPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSettingAction implements Function0 {
    public HiddenAppsPrefs prefs;
    public final int type;

    public ToggleSettingAction(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        // prefs must be assigned before invoke; no branch checks it for null.
        HiddenAppsPrefs prefs = this.prefs;
        // Flips the chosen flag and persists the new value
        switch (type) {
            case 0:
                {
                    prefs.repeatState.setValue(!prefs.isRepeatEnabled());
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    // The getter is read again after setValue, and that second result is the value
                    // written.
                    editor.putBoolean("show_app_names", prefs.isRepeatEnabled());
                    // apply queues the disk write and returns without waiting for it.
                    editor.apply();
                    break;
                }
            case 1:
                {
                    prefs.scrollLockState.setValue(!prefs.isScrollLocked());
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putBoolean("show_home_screen_app_names", prefs.isScrollLocked());
                    editor.apply();
                    break;
                }
            case 2:
                {
                    prefs.dragLockState.setValue(!prefs.isDragLocked());
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putBoolean("show_folder_names", prefs.isDragLocked());
                    editor.apply();
                    break;
                }
            default:
                {
                    prefs.expandedState.setValue(!prefs.isExpanded());
                    SharedPreferences.Editor editor = prefs.prefs.edit();
                    editor.putBoolean("show_settings_back_button", prefs.isExpanded());
                    editor.apply();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
