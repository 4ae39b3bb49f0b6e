/*
 * Calls labeledSlider with the composer and eight stored values. It forwards title, weight, the
 * options range, onSelect, enabled and label, then the changed mask with bit 0 set, and
 * defaultFlags unchanged. There is no constructor that takes values, so every field must be
 * assigned before invoke.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class ParamsComposable implements Function2 {
    public String title;
    public float weight;
    public ClosedFloatingPointRange options;
    public Function1 onSelect;
    public boolean enabled;
    public String label;
    public int changed;
    public int defaultFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String title = this.title;
        float weight = this.weight;
        ClosedFloatingPointRange options = this.options;
        Function1 onSelect = this.onSelect;
        boolean enabled = this.enabled;
        String label = this.label;
        int changed = this.changed;
        int defaultFlags = this.defaultFlags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming Integer is null-checked by getClass and otherwise ignored. For a stored
        // changed of 2, the forwarded mask starts as 3.
        KonfettiEditorScreenKt.labeledSlider(title, weight, options, onSelect, enabled, label, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
