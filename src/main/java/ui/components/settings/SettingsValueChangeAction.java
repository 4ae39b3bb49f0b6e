/*
 * Applies a value picked in a settings control to SettingsPrefs; the kind given at construction
 * selects the setting and the type the argument is cast to. owner must be set before invoke. The
 * argument must match its kind (Float, Boolean, AppOrigin or String), or the cast throws
 * ClassCastException. Some branches delegate to a SettingsPrefs setter, while others update a
 * state holder and write the preference directly.
 */
package ui.components.settings;

import kotlin.NoWhenBranchMatchedException;
import android.content.SharedPreferences;

import app.launcher.SettingsPrefs;
import app.model.AppOrigin;
import app.model.BackButtonShortcut;
import app.uwb.TraceHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SettingsValueChangeAction implements Function1 {
    /**
     * 0 sets brightness from a Float, 1 sets the page filter from a Boolean, 2 sets the
     * back-button shortcut from an AppOrigin, and any other value stores the shortcut app's
     * package String.
     */
    public final int kind;
    public SettingsPrefs owner;

    public SettingsValueChangeAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The float is truncated toward zero, so a slider value of 42.9 stores 42.
                this.owner.setPoweredOffBrightness((int) ((Float) obj).floatValue());
                break;
            case 1:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                SettingsPrefs settingsPrefs = this.owner;
                // The observable state changes first, then the same value is written under the
                // page-filter key.
                settingsPrefs.tapState.setValue(Boolean.valueOf(zBooleanValue));
                TraceHelper.putBoolean(settingsPrefs.prefs, "app_drawer_filter_by_page", zBooleanValue);
                break;
            case 2:
                AppOrigin shortcutType = (AppOrigin) obj;
                // The origin's ordinal maps position by position onto a shortcut, so ordinal 3
                // selects ROM_SEARCH. An ordinal above 11 throws NoWhenBranchMatchedException, and
                // reordering either enum silently changes the mapping.
                switch (shortcutType.ordinal()) {
                    case 0:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.NONE);
                        break;
                    case 1:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.SETTINGS);
                        break;
                    case 2:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.APP_SEARCH);
                        break;
                    case 3:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.ROM_SEARCH);
                        break;
                    case 4:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.POWERED_OFF);
                        break;
                    case 5:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.BELTELIO);
                        break;
                    case 6:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.CUSTOM_THEME);
                        break;
                    case 7:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.MONITOR);
                        break;
                    case 8:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.CONTROL_PAD);
                        break;
                    case 9:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.VOLUME_CONTROLS);
                        break;
                    case 10:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.RECENT_APPS);
                        break;
                    case 11:
                        this.owner.setBackButtonShortcut(BackButtonShortcut.APP);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                break;
            default:
                String packageName = (String) obj;
                SettingsPrefs settingsPrefs2 = this.owner;
                // The package name goes into sleepState and is persisted under the shortcut-app
                // key with apply.
                settingsPrefs2.sleepState.setValue(packageName);
                SharedPreferences.Editor editorEdit = settingsPrefs2.prefs.edit();
                editorEdit.putString("back_button_shortcut_app_package", packageName).apply();
                break;
        }
        return Unit.INSTANCE;
    }
}
