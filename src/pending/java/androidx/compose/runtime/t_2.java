package androidx.compose.runtime;

import jc.a_2;

// Grouped lambda bodies; b selects which one runs.
public final class t_2 implements a_2 {
    public Recomposer c;
    public final int b;
    
    public t_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke() {
        // Any b other than 0 runs Recomposer.a, and c must be set first.
        switch (b) {
            case 0: return (Object) Recomposer.f(c);
            default: return (Object) Recomposer.a(c);
        }
    }
}
