package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.colorpicker.JarnHslPickerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The restart lambda JarnHslPicker hands its recompose scope (kind 1): it composes the picker again
 * with the seed color, change callback and modifier it was last called with, and the caller's
 * changed flags with the force bit set.
 */
public final class ScopeRestartLambda implements Function2 {
    public final int kind;
    public int value;
    public Function1 onChange;
    public Modifier modifier;
    public int changed;

    public ScopeRestartLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        JarnHslPickerKt.JarnHslPicker(this.value, this.onChange, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
