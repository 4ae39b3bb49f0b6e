/*
 * Adapts a four-argument call into a static MovableContentKt call with the stored MovableContent c
 * first. p1 and p2 pass uncast, p3 must be a Composer, and p4 an Integer unboxed to int.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function4;

// Grouped lambda bodies; b selects which one runs.
public final class o_2 implements Function4 {
    public MovableContent c;
    public final int b;
    
    public o_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (b) {
            case 0: return (Object) MovableContentKt.m(c, p1, p2, (Composer) p3, ((Integer) p4).intValue());
            default: return (Object) MovableContentKt.e(c, p1, p2, (Composer) p3, ((Integer) p4).intValue());
        }
    }
}
