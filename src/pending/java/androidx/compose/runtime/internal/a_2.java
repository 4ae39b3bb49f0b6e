/*
 * Holds captured arguments in public fields and, when called with a Composer and an Integer,
 * forwards them to one of two composable functions. Kind 0 passes every field, c and d included,
 * to ComposableLambdaImpl.q and returns its result. Any other kind casts the fields to the
 * parameter types of EffectsSectionContent and returns Unit. The fields must be filled before
 * invoke, because unset ones reach the callee as null.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.prefs.PrefsState;
import sections.EffectsSectionKt;
import kotlin.Unit;

// Grouped lambda bodies; b selects which one runs.
public final class a_2 implements Function2 {
    public int c;
    public int d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public final int b;
    
    public a_2(int kind) {
        b = kind;
    }
    
    @Override
    public Object invoke(Object p1, Object p2) {
        switch (b) {
            case 0: {
                // Only this branch returns the callee's result and keeps p2 boxed.
                return ComposableLambdaImpl.q((ComposableLambdaImpl) e, f, g, h, i, j, k, l, m, n, o, p, q, r, c, d, (Composer) p1, (Integer) p2);
            }
            // p2 is unboxed and the value dropped, so a null or non-Integer p2 throws before
            // EffectsSectionContent runs.
            default: {
                ((Integer) p2).intValue();
                // c | 1 sets bit 0 before updateChangedFlags, so c = 4 becomes 5 and c = 5 stays
                // 5; d is passed without that bit.
                EffectsSectionKt.EffectsSectionContent((PrefsState) e, (List) f, (Function1) g, (Function1) h, (Function1) i, (Function1) j, (Function1) k, (Function1) l, (Function1) m, (Function1) n, (Function1) o, (Function1) p, (Function1) q, (Function1) r, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(c | 1), RecomposeScopeImplKt.updateChangedFlags(d));
                return Unit.INSTANCE;
            }
        }
    }
}
