package app.launcher4;

import androidx.datastore.preferences.core.Preferences;

import java.lang.invoke.VarHandle;

public abstract class FolderPathsKeys {
    public static final Preferences.Key folderPathsKey;
    static {
        final Preferences.Key key = new Preferences.Key("folder_paths");
        // Orders the key's construction before it is published in folderPathsKey.
        VarHandle.storeStoreFence();
        folderPathsKey = key;
    }
}
