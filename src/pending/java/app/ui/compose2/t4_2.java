package app.ui.compose2;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Restart lambda that calls {@link x4_2#a} again with the captured text field arguments.
 */
public final class t4_2 implements Function2 {

    public String b;
    public Function1 c;
    public Modifier d;
    public boolean e;
    public TextStyle f;
    public Function2 g;
    public Function2 h;
    public Function2 i;
    public VisualTransformation j;
    public KeyboardOptions k;
    public KeyboardActions l;
    public boolean m;
    public int n;
    public int o;
    public Shape p;
    public m8_2 q;
    public int r;
    public int s;
    public int t;
    public int u;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Three changed masks cover the many parameters. Only r gets the force bit; s and t pass
        // through updateChangedFlags without it, and u goes as the trailing int.
        x4_2.a(b, c, d, e, f, g, h,
                i, j, k, l, m, n, o,
                p, q, composer, RecomposeScopeImplKt.updateChangedFlags(r | 1),
                RecomposeScopeImplKt.updateChangedFlags(s),
                RecomposeScopeImplKt.updateChangedFlags(t), u);
        return Unit.INSTANCE;
    }
}
