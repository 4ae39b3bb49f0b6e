/*
 * Holds the suspended state of u7_2.a between resumptions. invokeSuspend stores the result in d,
 * sets the top bit of f, and calls a again with this continuation so it can resume where it
 * stopped.
 */
package app.ui.compose2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

/**
 * Continuation state for {@link u7_2#a}.
 */
public final class t7_2 extends ContinuationImpl {
    public final u7_2 e;
    public s7_2 b;
    public Mutex c;
    public Object d;
    public int f;

    public t7_2(u7_2 owner, ContinuationImpl continuation) {
        super(continuation);
        this.e = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.d = result;
        this.f |= 0x8000_0000;
        return e.a(null, this);
    }
}
