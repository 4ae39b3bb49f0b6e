/*
 * Keeps a session id, covered screen, boot count and uptime across a suspension of
 * PlaySessionStore.recordSession. On resume it stores the value, sets the label's top bit and
 * calls recordSession again with uptime 0, itself as the second argument and nulls for the rest.
 */
package app.tallara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public String sessionId;
    public String coveredScreen;
    public Integer bootCount;
    public long uptimeMs;
    public Object result;
    public int label;
    public final PlaySessionStore this$0;

    public TimedContinuation(PlaySessionStore playSessionStore, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = playSessionStore;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recordSession(0L, this, null, null);
    }
}
