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
public final class IconRestartLambda implements Function2 {
    public ImageVector imageVector;
    public String contentDescription;
    public Modifier modifier;
    public long tint;
    public int changed;
    public int defaults;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // changed is the saved mask and gets the force bit. defaults is the trailing int, passed as
        // is. The incoming value is dropped.
        IconKt.Icon_ww6aTOc(imageVector, contentDescription, modifier, tint, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
