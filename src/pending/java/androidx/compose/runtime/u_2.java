/*
 * Unboxes its argument, which must be a non-null Long, and passes it after the four captured
 * fields to Recomposer.c; here b is a Recomposer, not a kind.
 */
package androidx.compose.runtime;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class u_2 implements Function1 {
    public Recomposer b;
    public List c;
    public List d;
    public ProduceFrameSignal e;
    
    @Override
    public Object invoke(Object p1) {
        return (Object) Recomposer.c(b, c, d, e, ((Long) p1).longValue());
    }
}
