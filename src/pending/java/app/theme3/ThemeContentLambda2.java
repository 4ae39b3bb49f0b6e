/*
 * Restart lambda that calls ThemeDecorLayers.themeDateLayer again with the captured date and
 * source when Compose recomposes its scope. Both variant branches make the same call, so variant
 * does not change the outcome.
 */
package app.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import app.theme5.DateItem;

import kotlin.Unit;

public final class ThemeContentLambda2 implements Function2 {
    public DateItem date;
    public ThemeSource source;
    public int changed;
    public final int variant;

    public ThemeContentLambda2(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                int $changed = this.changed;
                ((Integer) obj2).intValue();
                // The low bit is ORed into the captured flags before updateChangedFlags, and the
                // Integer argument is unboxed but not otherwise used.
                ThemeDecorLayers.themeDateLayer(this.date, this.source, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                break;
            }
            default: {
                int $changed2 = this.changed;
                ((Integer) obj2).intValue();
                ThemeDecorLayers.themeDateLayer(this.date, this.source, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags($changed2 | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
