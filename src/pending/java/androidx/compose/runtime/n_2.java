/*
 * Adapts a three-argument call into a static MovableContentKt call. The stored Function4 c goes
 * first, p1 is cast to Pair, p2 to Composer, and p3 is unboxed to int. Kind 0 calls k and any
 * other kind calls a.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.Pair;

// Grouped lambda bodies; b selects which one runs.
public final class n_2 implements Function3 {
    public Function4 c;
    public final int b;
    
    public n_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (b) {
            case 0: return (Object) MovableContentKt.k(c, (Pair) p1, (Composer) p2, ((Integer) p3).intValue());
            default: return (Object) MovableContentKt.a(c, (Pair) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
