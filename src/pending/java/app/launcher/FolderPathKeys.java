package app.launcher;

import app.datastore.ListKeyHolder;

import java.lang.invoke.VarHandle;

public abstract class FolderPathKeys {
    public static final ListKeyHolder folderPathsKey;
    
    static {
        (folderPathsKey = new ListKeyHolder()).name = "folder_paths";
        // Orders the name store before folderPathsKey is published.
        VarHandle.storeStoreFence();
    }
}
