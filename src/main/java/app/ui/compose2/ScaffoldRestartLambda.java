package app.ui.compose2;

import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.WindowInsets;

/**
 * Restart lambda that calls material3 Scaffold again with the captured arguments.
 */
public final class r5_2 implements Function2 {

    public Modifier b;
    public Function2 c;
    public Function2 d;
    public Function2 e;
    public Function2 f;
    public int g;
    public long h;
    public long i;
    public WindowInsets j;
    public Function3 k;
    public int l;
    public int m;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // l is the saved changed mask and gets the low force bit. m goes through unchanged as the
        // trailing int. The incoming value is ignored.
        ScaffoldKt.Scaffold_TvnljyQ(b, c, d, e, f, g, h, i, j, k, composer,
                RecomposeScopeImplKt.updateChangedFlags(l | 1), m);
        return Unit.INSTANCE;
    }
}
