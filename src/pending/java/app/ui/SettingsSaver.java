/*
 * Applies one setter value per call, chosen by branch. Float and long values go to
 * settings.widgetController. Three booleans and one string set each update a MutableStateFlow in
 * settings first and are then saved under a fixed preference key. settings must be assigned before
 * the first call.
 */
package app.ui;

import android.content.SharedPreferences;

import java.util.Set;

import app.animation3.LayoutModifiers;
import app.coroutines.WidgetViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Setter callbacks that apply a value to the view model and persist the mode flags
 * and feed selection to shared preferences.
 */
public final class SettingsSaver implements Function1 {
    /**
     * Branches 0, 2, 5 and 9 take a Float; 1, 7 and 8 take a Boolean; 4 takes a Set; 3, 6 and any
     * other value take a Long.
     */
    public final int branch;
    /**
     * Assigned after construction; a call made while it is null throws NullPointerException.
     */
    public WidgetViewModel settings;

    public SettingsSaver(int i) {
        this.branch = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
            case 2:
            case 5:
            case 9:
                // A value that is not a Float throws ClassCastException before anything is
                // applied.
                settings.widgetController.applyFloat(((Float) obj).floatValue());
                break;
            case 1: {
                Boolean flag = (Boolean) obj;
                boolean enabled = flag;
                MutableStateFlow s1 = settings.historyState;
                s1.getClass();
                // The flow is updated before the preference is written; for example, true sets
                // historyState to true and then stores true under "is_history_mode".
                s1.setValue(flag);

                SharedPreferences prefs1 = settings.preferences;
                String key = "is_history_mode";
                LayoutModifiers.putBoolean(prefs1, key, enabled);
                break;
            }
            case 3:
            case 6:
            default:
                // The default catches any branch outside 0 to 9, so branch 12 would also expect a
                // Long.
                settings.widgetController.applyLong(((Long) obj).longValue());
                break;
            case 4: {
                Set set = (Set) obj;
                // A null set throws NullPointerException here, before the flow or the preferences
                // change.
                set.getClass();
                MutableStateFlow s2 = settings.selectedUrls;
                s2.getClass();
                s2.setValue(set);

                SharedPreferences prefs2 = settings.preferences;
                SharedPreferences.Editor edit2 = prefs2.edit();
                String key = "selected_feed_urls";
                edit2.putStringSet(key, set);
                // apply writes to disk asynchronously, while the flow already holds the new set.
                edit2.apply();
                break;
            }
            case 7: {
                Boolean flag2 = (Boolean) obj;
                boolean enabled2 = flag2;
                MutableStateFlow s3 = settings.pendingFlow;
                s3.getClass();
                // Same order as the history flag: update the flow first, then persist
                // "is_mixed_mode".
                s3.setValue(flag2);

                SharedPreferences prefs3 = settings.preferences;
                String key = "is_mixed_mode";
                LayoutModifiers.putBoolean(prefs3, key, enabled2);
                break;
            }
            case 8: {
                Boolean flag3 = (Boolean) obj;
                boolean enabled3 = flag3;
                MutableStateFlow s4 = settings.categoryState;
                s4.getClass();
                // The audio-only flag follows the same flow-first, then preference order.
                s4.setValue(flag3);

                SharedPreferences prefs4 = settings.preferences;
                String key = "is_audio_only";
                LayoutModifiers.putBoolean(prefs4, key, enabled3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
