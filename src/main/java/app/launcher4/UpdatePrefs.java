/*
 * Keeps the update-notification switch in Compose state, backed by the "rc_notifications_enabled"
 * preference. It hands the settings update check to ReleaseCheckKt.offerUpdate with this object as
 * its first argument. Two static helpers record a downloaded or skipped version in the private
 * "update_prefs" file.
 */
package app.launcher4;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import app.actions.ReleaseCheckKt;
import app.scroll.HapticSelectionState;
import kotlinx.coroutines.CoroutineScope;

public final class UpdatePrefs {

    public SharedPreferences prefs;
    public MutableState notificationsState;

    /**
     * The state must hold a Boolean; a null value throws on unboxing.
     */
    public final boolean isNotificationsEnabled() {
        return ((Boolean) notificationsState.getValue()).booleanValue();
    }

    public final void setNotificationsEnabled(boolean enabled) {
        // Setting the current value is a no-op, so neither the state nor the preference is written
        // again.
        if (isNotificationsEnabled() == enabled) {
            return;
        }

        notificationsState.setValue(Boolean.valueOf(enabled));

        SharedPreferences prefs = this.prefs;
        prefs.getClass();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("rc_notifications_enabled", enabled);
        editor.apply();
    }

    /**
     * The settings' update check (ReleaseCheck's offerUpdate): a newer release opens [dialog], else the message shows.
     */
    public final void checkForUpdate(CoroutineScope scope, Context context, String noUpdateMessage, String currentVersion,
                                     HapticSelectionState dialog, MutableState checking) {
        ReleaseCheckKt.offerUpdate(this, scope, context, noUpdateMessage, currentVersion, dialog, checking);
    }

    /**
     * Opens "update_prefs" on every call instead of using the prefs field. A null context or
     * version throws before anything is written. saveSkippedVersion follows the same steps under
     * "skipped_version".
     */
    public static final void saveDownloadedVersion(Context context, String version) {
        context.getClass();
        version.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("update_prefs", 0);
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("downloaded_version", version);
        editor.apply();
    }

    public static final void saveSkippedVersion(Context context, String version) {
        context.getClass();
        version.getClass();
        SharedPreferences sharedPreferences = context.getSharedPreferences("update_prefs", 0);
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("skipped_version", version);
        editor.apply();
    }
}
