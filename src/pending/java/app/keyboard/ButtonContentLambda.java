/*
 * Adapts stored arguments to a two-argument composable call: invoke casts the first argument to
 * the Composer, unboxes and ignores the second, and calls ShadeColorSwatch with the fields.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ButtonContentLambda implements Function2 {
    public long color;
    public boolean enabled;
    public long contentColor;
    public Function0 onClick;
    public Modifier modifier;
    public String text;
    public int changedFlags;
    public int defaultFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask is changedFlags with its lowest bit set, passed through
        // updateChangedFlags; defaultFlags goes through unchanged.
        ShadeCustomizePageKt.ShadeColorSwatch(this.color, this.enabled, this.contentColor, this.onClick, this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
