/*
 * Restart lambda for SpotlightHero slots: invoke re-runs titleBlock for variant 0 or foreground
 * for any other variant, with the stored AnimationSet and content.
 */
package app.spotlight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChipComposable implements Function2 {
    public AnimationSet animationSet;
    public Function2 content;
    public int changed;
    public final int variant;

    public ChipComposable(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.variant;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                // Sets the lowest bit of the stored change flags and passes them through
                // updateChangedFlags; the second invoke argument is not read.
                SpotlightHero.titleBlock(this.animationSet, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                SpotlightHero.foreground(this.animationSet, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
