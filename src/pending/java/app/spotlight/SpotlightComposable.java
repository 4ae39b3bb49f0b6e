/*
 * Restart lambda for SpotlightAppUi.AppTile: every variant re-runs it with the stored app and
 * palette. invoke sets the lowest bit of the stored change flags, passes them through
 * updateChangedFlags and does not read its second argument.
 */
package app.spotlight;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SpotlightComposable implements Function2 {
    public AppEntry app;
    public SpotlightPalette palette;
    public int changed;
    public final int variant;

    public SpotlightComposable(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.variant;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                SpotlightAppUi.AppTile(this.app, this.palette, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                SpotlightAppUi.AppTile(this.app, this.palette, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
