/*
 * Resume state for WallpaperFileStore.syncLockScreen, with a SettingsStore slot kept across
 * suspension. invokeSuspend records the result, sets label's sign bit and calls syncLockScreen
 * with false and this object.
 */
package app.actions;

import app.coroutine.ContextContinuation;
import app.settings3.SettingsStore;

public final class ResumeContinuation7 extends ContextContinuation {
    public SettingsStore settings;
    public Object result;
    public int label;
    public final WallpaperFileStore store;

    public ResumeContinuation7(WallpaperFileStore store, ContextContinuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.syncLockScreen(false, this);
    }
}
