/*
 * Applies one grid or gesture setting from the value passed to invoke. Types 0 and 1 cast the
 * value to Integer and set the column or row count. Type 2, type 3 and any other value cast it to
 * Boolean, update the matching state on AppsSettings and persist it under a fixed preference key.
 * Only the boolean branches write to SharedPreferences here; the count setters handle their own
 * storage.
 */
package ui.components.settings;

import android.content.SharedPreferences;

import app.launcher.AppsSettings;
import app.animation3.LayoutModifiers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsChangeListener implements Function1 {
    public AppsSettings settings;
    /**
     * GridColumnSelectorItemContent builds this with 0 for its column selector and 1 for its row
     * selector.
     */
    public final int type;

    public SettingsChangeListener(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object o) {
        int type = this.type;
        AppsSettings settings = this.settings;
        boolean booleanValue;
        SharedPreferences prefs;
        String key;
        switch (type) {
            case 0:
                settings.setColumnCount((Integer) o);
                break;
            case 1:
                settings.setRowCount((Integer) o);
                break;
            case 2:
                {
                    Boolean value = (Boolean) o;
                    // A null argument fails on this unboxing before any state changes; otherwise
                    // the state and the stored preference get the same value.
                    booleanValue = value;
                    settings.bottomFlingAppDrawerEnabled.setValue(value);
                    prefs = settings.prefs;
                    key = "bottom_fling_app_drawer_enabled";
                    LayoutModifiers.putBoolean(prefs, key, booleanValue);
                    break;
                }
            case 3:
                {
                    Boolean value = (Boolean) o;
                    booleanValue = value;
                    settings.iconSnapEnabled.setValue(value);
                    prefs = settings.prefs;
                    key = "icon_snap_enabled";
                    LayoutModifiers.putBoolean(prefs, key, booleanValue);
                    break;
                }
            default:
                {
                    Boolean value = (Boolean) o;
                    booleanValue = value;
                    settings.notificationShadeEnabled.setValue(value);
                    prefs = settings.prefs;
                    key = "notification_shade_enabled";
                    LayoutModifiers.putBoolean(prefs, key, booleanValue);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
