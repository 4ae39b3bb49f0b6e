/*
 * Holds the suspension state for RssFeedConfigCompanion.emit: the resume value and a label.
 */
package app.launcher4;
import kotlin.coroutines.Continuation;

public final class CollectorEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RssFeedConfigCompanion target;

    public CollectorEmitContinuation(RssFeedConfigCompanion rssFeedConfigCompanion, Continuation continuation) {
        super(continuation);
        this.target = rssFeedConfigCompanion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label without touching its lower bits, then calls emit again with a
        // null value and this object.
        this.label |= Integer.MIN_VALUE;
        return this.target.emit(null, this);
    }
}
