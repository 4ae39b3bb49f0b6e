package app.library2;

import app.coroutine.ContextContinuation;

public final class ScanContinuation extends ContextContinuation {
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

    public ScanContinuation(PlaySessionStore playSessionStore, ContextContinuation continuation) {
        super(continuation);
        this.this$0 = playSessionStore;
    }

    @Override // app.coroutine.ContextContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumption, so recordPlayTime reuses this frame. The 0 arguments are
        // ignored, and the state is restored from the J$ and I$ fields.
        this.label |= Integer.MIN_VALUE;
        return PlaySessionStore.recordPlayTime(this.this$0, 0L, 0, this);
    }
}
