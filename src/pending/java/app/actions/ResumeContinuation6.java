/*
 * Resume state for WallpaperFileStore.saveWallpaper, with a ThemeMode slot kept across suspension.
 * invokeSuspend records the result, sets the sign bit of label and re-enters saveWallpaper with
 * this object.
 */
package app.actions;

import app.coroutine.ContextContinuation;
import wallpaper.ThemeMode;

public final class ResumeContinuation6 extends ContextContinuation {
    public ThemeMode mode;
    public Object result;
    public int label;
    public final WallpaperFileStore store;

    public ResumeContinuation6(WallpaperFileStore store, ContextContinuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.saveWallpaper(null, null, this);
    }
}
