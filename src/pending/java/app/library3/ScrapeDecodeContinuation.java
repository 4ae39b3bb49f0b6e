/*
 * Suspension frame for CompanionInfo.decode. It keeps the owner, the value the coroutine was
 * resumed with and the resume label, and re-enters decode with this frame as the only live state.
 */
package app.library3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.UnsupportedEncodingException;

public final class ScrapeDecodeContinuation extends ContinuationImpl {
    public final CompanionInfo owner;
    public Object result;
    public int label;

    public ScrapeDecodeContinuation(CompanionInfo companionInfo, Continuation contextContinuation) {
        super(contextContinuation);
        this.owner = companionInfo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CompanionInfo.decode(this.owner, null, null, this);
    }
}
