package settings.ui;

import app.coroutine.c_2;

public final class ContinuationWrapper extends c_2 {

    public final ProgressIndicator owner;
    public Object result;
    public boolean resumed;
    public long timestamp;
    public int label;

    public ContinuationWrapper(ProgressIndicator indicator, c_2 completion) {
        super(completion);
        this.owner = indicator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(false, this);
    }
}
