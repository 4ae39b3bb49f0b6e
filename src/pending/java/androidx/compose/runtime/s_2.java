/*
 * Forwards its one argument, cast to NextFrameEndAwaiter, to NextFrameEndCallbackQueue.b and
 * returns that result; it has no kind field.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class s_2 implements Function1 {
    
    @Override
    public Object invoke(Object p1) {
        return NextFrameEndCallbackQueue.b((NextFrameEndCallbackQueue.NextFrameEndAwaiter) p1);
    }
}
