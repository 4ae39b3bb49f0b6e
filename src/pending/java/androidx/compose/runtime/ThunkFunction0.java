/*
 * Zero-argument supplier with no state besides kind. Kind 0 returns the monotonic frame clock
 * helper's a() and every other kind returns ComputedProvidableCompositionLocal.a().
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class ThunkFunction0 implements Function0 {
    /**
     * Kind is the only state, so two instances with the same kind behave alike.
     */
    public final int kind;

    public ThunkFunction0(int kind) {
        this.kind = kind;
    }

    @Override  // Function0
    public final Object invoke() {
        Object result;
        switch (this.kind) {
            case 0:
                result = ActualAndroid_androidKt__MonotonicFrameClock_androidKt.a();
                break;
            default:
                result = ComputedProvidableCompositionLocal.a();
                break;
        }
        return result;
    }
}
