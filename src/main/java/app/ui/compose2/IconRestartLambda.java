package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconKt;

/**
 * Restart lambda that calls {@link IconKt#Icon_ww6aTOc} again with the captured icon arguments.
 */
public final class t2_2 implements Function2 {
    public ImageVector b;
    public String c;
    public Modifier d;
    public long e;
    public int f;
    public int g;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // f is the saved mask and gets the force bit. g is the trailing int, passed as is. The
        // incoming value is dropped.
        IconKt.Icon_ww6aTOc(b, c, d, e, composer,
                RecomposeScopeImplKt.updateChangedFlags(f | 1), g);
        return Unit.INSTANCE;
    }
}
