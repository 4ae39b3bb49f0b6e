/*
 * Callback that repeats one stored PageIndicators call each time Compose invokes it with a
 * Composer. The call's arguments live in public fields set beforehand.
 */
package app.ui.header;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.pager.PagerState;
import app.ui.action.PageIndicatorsKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ParamsComposable implements Function2 {
    public int currentPage;
    public int pageCount;
    public PagerState animationState;
    public Modifier modifier;
    public long color;
    public int changed;
    public int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is ignored; the stored changed flags get their lowest bit set before
        // updateChangedFlags, while defaults passes through untouched.
        PageIndicatorsKt.PageIndicators_yrwZFoE(this.currentPage, this.pageCount, this.animationState, this.modifier, this.color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
