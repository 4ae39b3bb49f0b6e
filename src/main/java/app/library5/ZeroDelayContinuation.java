package app.library5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume state (result, label) for a loadBitmap call made with 0L.
 */
public final class ZeroDelayContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CoilBitmapLoader loader;

    public ZeroDelayContinuation(CoilBitmapLoader loader, ContinuationImpl completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the suspend function that it is being resumed
        this.label |= 0x80000000;
        // Re-enters loadBitmap with this object, so it continues from label instead of starting
        // again.
        return this.loader.loadBitmap(0L, null, this);
    }
}
