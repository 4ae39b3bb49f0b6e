/*
 * Defines the DataStore preference key "folder_paths" as a shared constant, created once in the
 * static initializer.
 */
package app.launcher;

import androidx.datastore.preferences.core.Preferences;

import java.lang.invoke.VarHandle;

public abstract class PreferenceKeys {

    public static final Preferences.Key FOLDER_PATHS;

    static {
        Preferences.Key key = new Preferences.Key("folder_paths");
        VarHandle.storeStoreFence();
        FOLDER_PATHS = key;
    }
}
