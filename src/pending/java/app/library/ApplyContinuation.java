/*
 * Carries the state MediaScanner.doRefresh keeps across a suspension: a flag, a lock, a loop index
 * and the value it is resumed with.
 */
package app.library;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.CoroutineState;

public final class ApplyContinuation extends ContinuationImpl {
    public boolean flag;
    public CoroutineState lock;
    public int index;
    public Object result;
    public int state;
    public final MediaScanner scanner;

    public ApplyContinuation(MediaScanner mediaScanner, Continuation contextContinuation) {
        super(contextContinuation);
        this.scanner = mediaScanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the highest bit while keeping the lower bits, then re-enters doRefresh with false
        // and this object.
        this.state |= Integer.MIN_VALUE;
        return this.scanner.doRefresh(false, this);
    }
}
