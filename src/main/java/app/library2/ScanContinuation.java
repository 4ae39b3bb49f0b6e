/*
 * Keeps the suspended state of PlaySessionStore.recordPlayTime: two store references, four longs,
 * an int and the resume result, reused each time the call resumes.
 */
package app.library2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public PlaySessionStore L$1;
    public PlaySessionStore L$2;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public int I$0;
    public Object result;
    public final PlaySessionStore this$0;
    public int label;

    public ScanContinuation(PlaySessionStore playSessionStore, Continuation continuation) {
        super(continuation);
        this.this$0 = playSessionStore;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this as a resumption before recordPlayTime is re-entered
        // with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recordPlayTime(0L, 0, this);
    }
}
