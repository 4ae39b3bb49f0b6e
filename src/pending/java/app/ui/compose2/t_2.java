/*
 * Restarts w_2.b with the seven captured arguments b to h when its recompose scope restarts. The
 * saved mask i goes through updateChangedFlags with its low force bit set, and no trailing int
 * follows. The int handed to invoke is read and discarded, so every field must be set before the
 * call.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.WindowInsets;

/**
 * Restart lambda that calls {@link w_2#b} again with the captured arguments.
 */
public final class t_2 implements Function2 {

    public Function2 b;
    public Modifier c;
    public Function2 d;
    public Function3 e;
    public float f;
    public WindowInsets g;
    public h9_2 h;
    public int i;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        w_2.b(b, c, d, e, f, g,
                h, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
