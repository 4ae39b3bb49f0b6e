package app.library5;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParameterizedContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks a resumption of loadBitmap, with the resumed value kept in
        // result.
        this.label |= Integer.MIN_VALUE;
        Object bytes = BitmapLoaderKt.loadBitmap(null, null, 0, 0, this);
        return bytes;
    }

    public ParameterizedContinuation(Continuation continuation) {
        super(continuation);
    }
}
