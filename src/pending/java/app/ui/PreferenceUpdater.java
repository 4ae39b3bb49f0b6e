/*
 * Routes one new value from a settings control into AppDrawerSettings, with kind choosing which
 * setter or preference receives it. Most kinds fall into a repeating group of duration, count,
 * scale and delay setters. The rest set the grid size or a display mode, or flip one of three
 * on/off switches that update an observable state and persist a boolean preference. The argument
 * is cast to the type the chosen setter expects, so a mismatched value throws ClassCastException.
 */
package app.ui;

import app.animation3.LayoutModifiers;
import app.launcher4.AppDrawerSettings;
import app.launcher4.DisplayMode;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PreferenceUpdater implements Function1 {
    /**
     * Kinds 0 to 11 follow kind modulo 4 (0 duration, 1 count, 2 scale, 3 delay), so 9 sets the
     * count. Kinds 18 to 20 repeat duration, count and scale, and every other value, negatives
     * included, sets the delay.
     */
    public final int kind;
    public AppDrawerSettings settings;

    public PreferenceUpdater(AppDrawerSettings appDrawerSettings, int i) {
        this.kind = i;
        this.settings = appDrawerSettings;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        AppDrawerSettings appDrawerSettings = this.settings;
        switch (kind) {
            case 0:
                appDrawerSettings.setDuration((Long) obj);
                return Unit.INSTANCE;
            case 1:
                appDrawerSettings.setCount((Integer) obj);
                return Unit.INSTANCE;
            case 2:
                appDrawerSettings.setScale((Float) obj);
                return Unit.INSTANCE;
            case 3:
                appDrawerSettings.setDelay((Long) obj);
                return Unit.INSTANCE;
            case 4:
                appDrawerSettings.setDuration((Long) obj);
                return Unit.INSTANCE;
            case 5:
                appDrawerSettings.setCount((Integer) obj);
                return Unit.INSTANCE;
            case 6:
                appDrawerSettings.setScale((Float) obj);
                return Unit.INSTANCE;
            case 7:
                appDrawerSettings.setDelay((Long) obj);
                return Unit.INSTANCE;
            case 8:
                appDrawerSettings.setDuration((Long) obj);
                return Unit.INSTANCE;
            case 9:
                appDrawerSettings.setCount((Integer) obj);
                return Unit.INSTANCE;
            case 10:
                appDrawerSettings.setScale((Float) obj);
                return Unit.INSTANCE;
            case 11:
                appDrawerSettings.setDelay((Long) obj);
                return Unit.INSTANCE;
            case 12:
                appDrawerSettings.setColumnCount((Integer) obj);
                return Unit.INSTANCE;
            case 13:
                appDrawerSettings.setRowCount((Integer) obj);
                return Unit.INSTANCE;
            // Unboxing into booleanValue comes first, so a null value throws before the state or
            // the preference is touched. The state is then set and the preference written, and the
            // next two kinds follow the same order for their own keys.
            case 14: {
                Boolean enabled = (Boolean) obj;
                boolean booleanValue = enabled;
                appDrawerSettings.notificationShadeState.setValue(enabled);
                LayoutModifiers.putBoolean(appDrawerSettings.prefs, "notification_shade_enabled", booleanValue);
                return Unit.INSTANCE;
            }
            case 15: {
                Boolean enabled = (Boolean) obj;
                boolean booleanValue = enabled;
                appDrawerSettings.bottomFlingState.setValue(enabled);
                LayoutModifiers.putBoolean(appDrawerSettings.prefs, "bottom_fling_app_drawer_enabled", booleanValue);
                return Unit.INSTANCE;
            }
            case 16: {
                Boolean enabled = (Boolean) obj;
                boolean booleanValue = enabled;
                appDrawerSettings.iconSnapState.setValue(enabled);
                LayoutModifiers.putBoolean(appDrawerSettings.prefs, "icon_snap_enabled", booleanValue);
                return Unit.INSTANCE;
            }
            case 17:
                // The only branch that null-checks its value before the setter; the other branches
                // pass the boxed value straight through.
                DisplayMode it = (DisplayMode) obj;
                it.getClass();
                appDrawerSettings.setSnapMode(it);
                return Unit.INSTANCE;
            case 18:
                appDrawerSettings.setDuration((Long) obj);
                return Unit.INSTANCE;
            case 19:
                appDrawerSettings.setCount((Integer) obj);
                return Unit.INSTANCE;
            case 20:
                appDrawerSettings.setScale((Float) obj);
                return Unit.INSTANCE;
            default:
                appDrawerSettings.setDelay((Long) obj);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets only kind; settings must be assigned before invoke, since every branch calls a method
     * on it.
     */
    public PreferenceUpdater(int i) {
        this.kind = i;
    }
}
