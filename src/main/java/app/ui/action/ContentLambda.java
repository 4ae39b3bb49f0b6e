/*
 * Function2 that keeps the arguments of PageIndicators in mutable fields and, when invoked with a
 * Composer, calls PageIndicators_yrwZFoE again with them, returning Unit.
 */
package app.ui.action;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public int changedFlags;
    public int flags;
    public int startIndex;
    public PagerState state;
    public Modifier modifier;
    public long value;

    /**
     * No constructor here sets the six fields, so each must be assigned before invoke runs.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        ((Number)p2).intValue();
        int startIndex = this.startIndex;
        int flags = this.flags;
        PagerState state = this.state;
        Modifier modifier = this.modifier;
        long value = this.value;
        // Bit 0 is set on the stored mask before it goes through updateChangedFlags, and the
        // trailing 0 is passed as given.
        PageIndicatorsKt.PageIndicators_yrwZFoE(startIndex, flags, state, modifier, value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
