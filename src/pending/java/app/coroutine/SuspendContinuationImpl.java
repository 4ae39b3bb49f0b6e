package app.coroutine;

/**
 * A continuation whose step returns the value it was resumed with.
 */
public final class SuspendContinuationImpl extends l8.c_2 {
    public SuspendContinuationImpl(j8.g_2 coroutineContext, j8.c_2 continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.G(obj);
        return obj;
    }
}
