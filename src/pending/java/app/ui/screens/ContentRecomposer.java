/*
 * Callback that holds captured arguments and re-runs LabeledSlider with those same inputs when
 * Compose calls it with a Composer.
 */
package app.ui.screens;

import kotlin.ranges.ClosedFloatingPointRange;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
    public String searchQuery;
    public float step;
    public ClosedFloatingPointRange valueRange;
    public Function1 onValueChange;
    public boolean enabled;
    public String label;
    public int $$changed;
    public int $$default;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        KonfettiEditorComposablesKt.LabeledSlider(this.searchQuery, this.step, this.valueRange, this.onValueChange, this.enabled, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
