/*
 * Restarts SlotLayer with the three captured paddings and the content slot, forcing the run by
 * setting bit 0 of the stored changed flags before updateChangedFlags.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacedContentLambda implements Function2 {
    public float startPadding;
    public float endPadding;
    public float bottomPadding;
    public Function2 content;
    public int changedFlags;

    public final Object invoke(Object obj, Object obj2) {
        float f = this.startPadding;
        float f2 = this.endPadding;
        float f3 = this.bottomPadding;
        Function2 function2 = this.content;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ((Number) obj2).intValue();
        // The three floats go in field order: start, end, bottom.
        SwapTransitionKt.SlotLayer(f, f2, f3, function2, (Composer) obj, changedFlags);
        return Unit.INSTANCE;
    }
}
