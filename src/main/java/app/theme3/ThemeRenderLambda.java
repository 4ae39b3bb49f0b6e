/*
 * Restart lambda that calls ThemeRatingStars again with the captured rating and star colour when
 * Compose recomposes that scope.
 */
package app.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ThemeRenderLambda implements Function2 {
    public float rating;
    public long starColor;
    public int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed = this.changed;
        ((Integer) obj2).intValue();
        // The low bit is ORed into the captured flags before updateChangedFlags, and the Integer
        // argument is unboxed but otherwise unused.
        ThemeRatingStarsKt.ThemeRatingStars(this.rating, this.starColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
