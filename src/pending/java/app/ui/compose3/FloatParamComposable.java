/*
 * Calls PanelComposable.Panel again with the captured value; the incoming changed argument is read
 * and dropped, and the stored flags get their lowest bit set through forceFlag before
 * updateChangedFlags.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamComposable implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final float value = this.value;
        final int changedFlags = this.changedFlags;
        final Composer composer = (Composer) composerArg;
        ((java.lang.Number) changedArg).intValue();
        final int forceFlag = 1;
        app.ui.compose3.PanelComposable.Panel(value, composer, RecomposeScopeImplKt.updateChangedFlags(forceFlag | changedFlags));
        return Unit.INSTANCE;
    }

    public float value;
    public int changedFlags;
}
