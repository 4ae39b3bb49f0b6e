/*
 * Resume point for the disk colour cache's suspending applyColors: it stores the result and calls
 * applyColors again with this continuation.
 */
package app.library5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DiskColorCache diskColors;

    public ChainContinuation(DiskColorCache diskColors, ContinuationImpl continuation) {
        super(continuation);
        this.diskColors = diskColors;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // High bit tells the suspend function it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null on resume; the outcome travels in the result field.
        return this.diskColors.applyColors(null, this);
    }
}
