/*
 * Restarts CornerRadiusSliderRow with captured arguments when its scope is invalidated. The
 * modifier comes from a field rather than from the invoke arguments, and the stored flags are
 * forced and passed through updateChangedFlags.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwapLayoutLambda implements Function2 {
    /**
     * Passed as the row's first argument, the same position that receives columns in
     * ShadeCustomizeLambda.
     */
    public int variant;
    public long argb;
    public Function1 content;
    public Modifier modifier;
    public int changedFlags;

    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        long j = this.argb;
        Function1 function1 = this.content;
        Modifier modifier = this.modifier;
        int i2 = this.changedFlags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
        ShadeCustomizePageKt.CornerRadiusSliderRow(i, j, function1, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
