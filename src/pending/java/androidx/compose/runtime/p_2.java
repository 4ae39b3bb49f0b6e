/*
 * Turns a five-argument call into a static MovableContentKt call with c first. p1 to p3 pass
 * uncast, p4 must be a Composer and p5 a non-null Integer. Kind 0 calls j and any other kind calls
 * l.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function5;

// Grouped lambda bodies; b selects which one runs.
public final class p_2 implements Function5 {
    public MovableContent c;
    public final int b;
    
    public p_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        switch (b) {
            case 0: return MovableContentKt.j(c, p1, p2, p3, (Composer) p4, ((Integer) p5).intValue());
            default: return MovableContentKt.l(c, p1, p2, p3, (Composer) p4, ((Integer) p5).intValue());
        }
    }
}
