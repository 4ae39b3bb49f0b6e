/*
 * Passes each NextFrameEndAwaiter it is given to NextFrameEndCallbackQueue.b and returns that
 * call's result.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class NextFrameCallback implements Function1 {
    @Override  // Function1
    public final Object invoke(Object awaiter) {
        return NextFrameEndCallbackQueue.b((NextFrameEndCallbackQueue.NextFrameEndAwaiter)awaiter);
    }
}
