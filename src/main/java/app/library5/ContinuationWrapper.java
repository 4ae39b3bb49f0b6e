/*
 * Holds the resume state of a suspended ArtworkLoader.clearImage call. invokeSuspend stores the
 * resumed value, flags label, and re-enters clearImage with this object as its continuation, so
 * clearImage can pick up where it stopped.
 */
package app.library5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final ArtworkLoader owner;
    /**
     * Set by invokeSuspend just before clearImage is called again.
     */
    public Object result;
    public int label;

    public ContinuationWrapper(ArtworkLoader artworkLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = artworkLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption of the suspended call
        this.label |= Integer.MIN_VALUE;
        return owner.clearImage(null, this);
    }
}
