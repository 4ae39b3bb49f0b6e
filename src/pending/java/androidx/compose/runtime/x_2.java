package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Grouped lambda bodies; b selects which one runs.
public final class x_2 implements Function2 {
    public Function1 c;
    public final int b;
    
    public x_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        // Any b other than 0 runs Updater.a. c passes through unchanged, and p2 must be a Unit.
        switch (b) {
            case 0: return (Object) Updater.b(c, p1, (Unit) p2);
            default: return (Object) Updater.a(c, p1, (Unit) p2);
        }
    }
}
