package app.launcher;

import h2.c_2;

import java.lang.invoke.VarHandle;

public abstract class PreferenceKeys {

    public static final c_2 FOLDER_PATHS;

    static {
        // The preference name is "folder_paths". The fence publishes it before the static field
        // becomes visible.
        c_2 key = new c_2();
        key.a = "folder_paths";
        VarHandle.storeStoreFence();
        FOLDER_PATHS = key;
    }
}
