/*
 * Turns a no-argument call into Recomposer.f(c) for kind 0 or Recomposer.a(c) for any other kind,
 * returning the result. c must be set before the call.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

// Grouped lambda bodies; b selects which one runs.
public final class t_2 implements Function0 {
    public Recomposer c;
    public final int b;
    
    public t_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke() {
        switch (b) {
            case 0: return (Object) Recomposer.f(c);
            default: return (Object) Recomposer.a(c);
        }
    }
}
