/*
 * Re-runs w6_2.b on the captured receiver b with the eight captured arguments when its recompose
 * scope restarts. The saved mask k goes through updateChangedFlags with its low force bit set. The
 * incoming int is read and ignored, and b must be set before invoke or the call fails.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that calls {@link w6_2#b} on the captured receiver again.
 */
public final class r6_2 implements Function2 {
    public w6_2 b;
    public l7_2 c;
    public Modifier d;
    public boolean e;
    public o6_2 f;
    public Function2 g;
    public Function3 h;
    public float i;
    public float j;
    public int k;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();

        b.b(c, d, e, f, g, h, i, j, composer, RecomposeScopeImplKt.updateChangedFlags(k | 1));

        return Unit.INSTANCE;
    }
}
