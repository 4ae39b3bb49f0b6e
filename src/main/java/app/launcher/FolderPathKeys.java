package app.launcher;

import androidx.datastore.preferences.core.Preferences;

import java.lang.invoke.VarHandle;

public abstract class FolderPathKeys {
    public static final Preferences.Key folderPathsKey;
    
    static {
        folderPathsKey = new Preferences.Key("folder_paths");
        // Orders the key's construction before folderPathsKey is published.
        VarHandle.storeStoreFence();
    }
}
