/*
 * Re-runs ShizukuStatusIndicator with the values stored in its fields whenever it is invoked with
 * a Composer and an Integer.
 */
package app.gesture2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagsLambda implements Function2 {
    public boolean enabled;
    public boolean checked;
    public boolean selected;
    public Function0 onClick;
    public Modifier modifier;
    public int changedFlags;
    public int index;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The stored flags get their lowest bit set before updateChangedFlags, and index is passed
        // last, after the composer and the flags.
        TalviVoComponentsKt.ShizukuStatusIndicator(this.enabled, this.checked, this.selected, this.onClick, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.index);
        return Unit.INSTANCE;
    }
}
