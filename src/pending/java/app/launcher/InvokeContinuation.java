/*
 * Coroutine frame for ImageLoader2.hasCachedIcon. On resumption it stores the result, sets label's
 * top bit to mark the call as resumed, and re-enters hasCachedIcon with null and this frame.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final ImageLoader2 imageLoader;

    public InvokeContinuation(ImageLoader2 imageLoader2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.imageLoader = imageLoader2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.imageLoader.hasCachedIcon(null, this);
    }
}
