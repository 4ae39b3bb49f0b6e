/*
 * Resume state for WallpaperBridge.renameApp, with a slot for a package name kept across
 * suspension. invokeSuspend saves the result, sets the sign bit of label and re-enters renameApp
 * with this object.
 */
package app.actions;

import app.coroutine.ContextContinuation;

public final class FetchContinuation2 extends ContextContinuation {
    public String packageName;
    public Object result;
    public int label;
    public final WallpaperBridge bridge;

    public FetchContinuation2(WallpaperBridge bridge, ContextContinuation continuation) {
        super(continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.bridge.renameApp(null, null, null, this);
    }
}
