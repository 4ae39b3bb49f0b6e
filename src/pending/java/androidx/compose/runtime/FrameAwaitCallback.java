/*
 * Passes the stored frameTime and the given awaiter, cast to FrameAwaiter, to
 * BroadcastFrameClock.a.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class FrameAwaitCallback implements Function1 {
    public long frameTime;

    @Override  // Function1
    public final Object invoke(Object awaiter) {
        return BroadcastFrameClock.a(this.frameTime, (BroadcastFrameClock.FrameAwaiter) awaiter);
    }
}
