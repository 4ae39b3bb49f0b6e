/*
 * Unboxes its Long argument and passes it, after the nine captured fields in declaration order, to
 * Recomposer$runRecomposeAndApplyChanges$2.f, returning that result. Here b holds the Recomposer
 * rather than a kind.
 */
package androidx.compose.runtime;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import app.collect.p0_2;

public final class w_2 implements Function1 {
    public Recomposer b;
    public p0_2 c;
    public p0_2 d;
    public List e;
    public List f;
    public p0_2 g;
    public List h;
    public p0_2 i;
    public Set j;
    
    @Override
    public Object invoke(Object p1) {
        return (Object) Recomposer$runRecomposeAndApplyChanges$2.f(b, c, d, e, f, g, h, i, j, ((Long) p1).longValue());
    }
}
