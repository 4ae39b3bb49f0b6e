package androidx.compose.runtime;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import vb.j_2;

// Grouped lambda bodies; b selects which one runs.
public final class n_2 implements Function3 {
    /**
     * Must be assigned before invoke; both cases pass it on as the first argument.
     */
    public Function4 c;
    public final int b;
    
    public n_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        switch (b) {
            case 0: return (Object) MovableContentKt.k(c, (j_2) p1, (Composer) p2, ((Integer) p3).intValue());
            // Every b other than 0 lands here, and p3 must be a non-null Integer.
            default: return (Object) MovableContentKt.a(c, (j_2) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
