/*
 * Suspension frame for ChipResult.run that also keeps the session, reader callback, a state value
 * and an index across suspensions. invokeSuspend records the resumed value and re-enters run with
 * this frame.
 */
package app.library3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.functions.Callback;
import app.session.ScrapeSession;

public final class ScrapeRunContinuation extends ContinuationImpl {
    public ScrapeSession session;
    public Callback reader;
    public final app.library3.ChipResult owner;
    public Object result;
    public int state;
    public int label;
    public int index;

    public ScrapeRunContinuation(app.library3.ChipResult requestHelper, Continuation contextContinuation) {
        super(contextContinuation);
        this.owner = requestHelper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
