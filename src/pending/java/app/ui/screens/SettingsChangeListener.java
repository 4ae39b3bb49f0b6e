/*
 * Forwards one typed value from the UI to a media view model, with kind choosing the target:
 * playback speed, seek position, or one of several settings that are mirrored into a state flow
 * and saved to SharedPreferences. Kinds 0, 1 and 5 set the speed, 2 and 6 seek, 3 and 7 switch
 * history and mixed mode, 4 stores the selected feed URL set, and every other kind sets
 * audio-only.
 */
package app.ui.screens;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.home.MediaViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.uwb.TraceHelper;

public final class SettingsChangeListener implements Function1 {
    public final int kind;
    public MediaViewModel settings;

    /**
     * Gives kind 0 with settings unset; settings must be assigned before invoke or the player
     * access throws NullPointerException.
     */
    public SettingsChangeListener() {
        this.kind = 0;
    }

    public SettingsChangeListener(MediaViewModel mediaViewModel, int i) {
        this.kind = i;
        this.settings = mediaViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        // The value's runtime type must match the kind: Float for speed, Long for seek, Boolean
        // for the modes and a Set of strings for feeds, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                settings.player.setSpeed(((Float) value).floatValue());
                break;
            case 1:
                settings.player.setSpeed(((Float) value).floatValue());
                break;
            case 2:
                settings.player.seekTo(((Long) value).longValue());
                break;
            case 3:
                // The flow is updated before the preference write, so collectors see the new mode
                // in the same call that persists it.
                boolean zBooleanValue = ((Boolean) value).booleanValue();
                MutableStateFlow mutableStateFlow2 = settings.historyModeState;
                mutableStateFlow2.setValue(Boolean.valueOf(zBooleanValue));
                TraceHelper.putBoolean(settings.prefs, "is_history_mode", zBooleanValue);
                break;
            case 4:
                Set<String> selected = (Set) value;
                MutableStateFlow mutableStateFlow22 = settings.selectedFeedUrlsState;
                mutableStateFlow22.setValue(selected);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                SharedPreferences.Editor edit = settings.prefs.edit();
                edit.putStringSet("selected_feed_urls", selected);
                edit.apply();
                break;
            case 5:
                settings.player.setSpeed(((Float) value).floatValue());
                break;
            case 6:
                settings.player.seekTo(((Long) value).longValue());
                break;
            case 7:
                boolean zBooleanValue2 = ((Boolean) value).booleanValue();
                MutableStateFlow mutableStateFlow23 = settings.mixedModeState;
                mutableStateFlow23.setValue(Boolean.valueOf(zBooleanValue2));
                TraceHelper.putBoolean(settings.prefs, "is_mixed_mode", zBooleanValue2);
                break;
            default:
                boolean zBooleanValue3 = ((Boolean) value).booleanValue();
                MutableStateFlow mutableStateFlow24 = settings.audioOnlyState;
                mutableStateFlow24.setValue(Boolean.valueOf(zBooleanValue3));
                TraceHelper.putBoolean(settings.prefs, "is_audio_only", zBooleanValue3);
                break;
        }
        return Unit.INSTANCE;
    }
}
