package app.filecache;

import android.content.ComponentName;

/** The main activity of the device's settings app. */
public abstract class SettingsLauncher {
    /**
     * An explicit component, so it resolves only where this exact activity exists.
     */
    public static final ComponentName settingsComponent = new ComponentName(
            "com.odin.settings",
            "com.ro.settings.activity.MainSettingsActivity");
}
