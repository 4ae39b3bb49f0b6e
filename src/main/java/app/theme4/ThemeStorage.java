/*
 * Builds from one Android Context the objects the theme code shares: a reference to getCacheDir,
 * an ActionHandler holding the context, a ThemeStore rooted at files/themes, and default archive
 * limits.
 */
package app.theme4;

import app.ui.search.ActionHandler;
import android.content.Context;
import refs.FunctionRef;
import app.launcher3.ThemeStore;

import java.io.File;
import java.lang.invoke.VarHandle;

/**
 * Where theme trees live on disk (a "themes" folder below the files dir) and the
 * bounds for theme archives.
 */
public final class ThemeStorage {
    public final FunctionRef cacheDir;
    public final ActionHandler contextAction;
    public final ThemeStore library;
    public final ThemeArchiveLimits archiveLimits;

    public ThemeStorage(Context context) {
        // Names getCacheDir on this context without calling it here.
        FunctionRef cacheDirRef = new FunctionRef(0, context, Context.class, "getCacheDir", "getCacheDir()Ljava/io/File;", 0, 7);
        ActionHandler contextAction = new ActionHandler(3);
        contextAction.captured = context;
        // The fence orders the store of captured before the handler is published through this
        // object's fields, which are all assigned last.
        VarHandle.storeStoreFence();
        ThemeStore library = new ThemeStore(new File(context.getFilesDir(), "themes"));
        ThemeArchiveLimits defaults = new ThemeArchiveLimits();
        this.cacheDir = cacheDirRef;
        this.contextAction = contextAction;
        this.library = library;
        this.archiveLimits = defaults;
    }
}
