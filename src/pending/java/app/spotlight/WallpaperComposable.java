/*
 * Restart lambda that redraws one color: variant 0 calls SpotlightHero.rule, and any other variant
 * calls StacksBoxColorRowsKt.BoxColorDot, both with the stored color. invoke sets the lowest bit
 * of the stored change flags, passes them through updateChangedFlags and does not read its second
 * argument.
 */
package app.spotlight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.library5.StacksBoxColorRowsKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class WallpaperComposable implements Function2 {
    public long color;
    public int changed;
    public final int variant;

    public WallpaperComposable(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.variant;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                SpotlightHero.rule(this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                StacksBoxColorRowsKt.BoxColorDot(this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
