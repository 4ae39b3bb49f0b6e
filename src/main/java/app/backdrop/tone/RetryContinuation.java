/*
 * Continuation object for LayerBitmapSource.capturePixels: on resumption, invokeSuspend stores the
 * result, flags the label and calls capturePixels again with this object.
 */
package app.backdrop.tone;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int savedIndex;
    public int savedCount;
    public Object result;
    public int label;
    public final LayerBitmapSource source;

    public RetryContinuation(LayerBitmapSource layerBitmapSource, ContinuationImpl continuation) {
        super(continuation);
        this.source = layerBitmapSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept on this object so capturePixels can read the resumed value from it.
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.source.capturePixels(null, null, this);
    }
}
