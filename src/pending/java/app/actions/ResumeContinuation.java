/*
 * Resume state for WallpaperBridge.loadIcon. invokeSuspend records the incoming result, sets
 * label's sign bit and calls loadIcon again with this continuation.
 */
package app.actions;

import app.coroutine.ContextContinuation;

public final class ResumeContinuation extends ContextContinuation {
    public Object result;
    public int label;
    public final WallpaperBridge bridge;

    public ResumeContinuation(WallpaperBridge bridge, ContextContinuation continuation) {
        super(continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.bridge.loadIcon(null, this);
    }
}
