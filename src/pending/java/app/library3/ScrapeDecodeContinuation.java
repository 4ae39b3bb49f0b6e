package app.library3;

import app.coroutine.ContextContinuation;

import java.io.UnsupportedEncodingException;

public final class ScrapeDecodeContinuation extends ContextContinuation {
    public final CompanionInfo owner;
    public Object result;
    public int label;

    public ScrapeDecodeContinuation(CompanionInfo companionInfo, ContextContinuation contextContinuation) {
        super(contextContinuation);
        this.owner = companionInfo;
    }

    @Override
    public final Object invokeSuspend(Object object) throws UnsupportedEncodingException {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return CompanionInfo.decode(this.owner, null, null, this);
    }
}
