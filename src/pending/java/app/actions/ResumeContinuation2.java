/*
 * Resume state for WallpaperBridge.readBackup. invokeSuspend records the incoming result, sets
 * label's sign bit and calls readBackup again with this continuation.
 */
package app.actions;

import app.coroutine.ContextContinuation;

public final class ResumeContinuation2 extends ContextContinuation {
    public Object result;
    public int label;
    public final WallpaperBridge bridge;

    public ResumeContinuation2(WallpaperBridge bridge, ContextContinuation continuation) {
        super(continuation);
        this.bridge = bridge;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.bridge.readBackup(this);
    }
}
