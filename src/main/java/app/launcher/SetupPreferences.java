/*
 * Wraps the private SharedPreferences file named SetupPrefs and stores the media and scripts
 * folder paths under separate keys. Writes use apply, so the same preferences object sees the new
 * value at once while the disk write finishes in the background.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

public final class SetupPreferences {
    public final SharedPreferences prefs;

    public SetupPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SetupPrefs", 0);
        this.prefs = sharedPreferences;
    }

    public final void setMediaPath(String str) {
        this.prefs.edit().putString("media_path", str).apply();
    }

    public final void setScriptsPath(String str) {
        this.prefs.edit().putString("scripts_path", str).apply();
    }
}
