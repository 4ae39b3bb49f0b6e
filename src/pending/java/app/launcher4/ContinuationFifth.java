/*
 * Holds the state of BackgroundStorageHost.loadFolder across suspension, including tag. Resuming
 * stores the result, sets the sign bit of label and re-enters loadFolder with itself, leaving the
 * other arguments as 0 and null.
 */
package app.launcher4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationFifth extends ContinuationImpl {

    public String tag;
    public Object result;
    public int label;
    public final BackgroundStorageHost owner;

    public ContinuationFifth(BackgroundStorageHost backgroundStorageHost, ContinuationImpl continuation) {
        super(continuation);
        this.owner = backgroundStorageHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFolder(0, null, null, this);
    }
}
