/*
 * Compose content callback that redraws a spinner: it forwards the stored colour, modifier, size
 * and stroke width to JarnBasics.JarnSpinner_KfjZ6_A, using the Composer from its first argument
 * and ignoring the second.
 */
package app.editor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ArcContentInvoker implements Function2 {
    public long $color;
    public Modifier $modifier;
    public float $size;
    public float $strokeWidth;
    public int $$changed;
    public int $$default;

    @Override // Function2
    public Object invoke(Object p0, Object p1) {
        // $$changed is ORed with 1 and passed through updateChangedFlags before the call, while
        // $$default is passed unchanged.
        JarnBasics.JarnSpinner_KfjZ6_A(this.$color, this.$modifier, this.$size, this.$strokeWidth, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
