/*
 * Restart block that re-invokes ActionButton with the arguments and flags held in its public
 * fields when Compose calls it with a Composer; the second argument is ignored.
 */
package ui.quickdelete;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import beltelio.ActionButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonLambda implements Function2 {
    public String $tooltip;
    public ImageVector $icon;
    public Function0 $onClick;
    public Modifier $this_IconButton;
    public boolean $enabled;
    public boolean $outlined;
    public boolean $danger;
    public boolean $filled;
    /**
     * $$changed holds the caller's original changed bitmask, and $$default the mask of arguments
     * left to defaults.
     */
    public int $$changed;
    public int $$default;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.$tooltip;
        ImageVector imageVector = this.$icon;
        Function0 function0 = this.$onClick;
        Modifier modifier = this.$this_IconButton;
        boolean z = this.$enabled;
        boolean z2 = this.$outlined;
        boolean z3 = this.$danger;
        boolean z4 = this.$filled;
        int changed = this.$$changed;
        int defaults = this.$$default;
        Composer composer = (Composer) obj;
        // ORing 1 sets the force bit so the re-run does not skip; $$default is passed on unchanged
        // as the default mask.
        ActionButtonKt.ActionButton(str, imageVector, function0, modifier, z, z2, z3, z4, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
