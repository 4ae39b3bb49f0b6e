package app.coroutine;

/**
 * A continuation whose step returns the value it was resumed with.
 */
public final class RunSuspendContinuation extends l8.g_2 {
    public RunSuspendContinuation(j8.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.G(obj);
        return obj;
    }
}
