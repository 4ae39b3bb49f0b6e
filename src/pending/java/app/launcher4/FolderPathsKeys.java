package app.launcher4;

import java.lang.invoke.VarHandle;

public abstract class FolderPathsKeys {
    public static final i2.c_2 folderPathsKey;
    static {
        final i2.c_2 key = new i2.c_2();
        key.a = "folder_paths";
        // Orders the write of a before the key is published in folderPathsKey.
        VarHandle.storeStoreFence();
        folderPathsKey = key;
    }
}
