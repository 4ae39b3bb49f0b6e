/*
 * Invoking a FloatContentLambda draws a slider in the given Compose composer with the stored value
 * and change callback, then returns Unit. Id 0 selects the sensitivity slider, and any other id
 * selects the now-playing value slider. The flags passed on come from the stored changed field
 * with its lowest bit set, adjusted by updateChangedFlags.
 */
package app.talvivo.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.components.ShadeNowPlayingPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FloatContentLambda implements Function2 {
    public final int id;
    /**
     * Passed on unchanged each time; the slider shows a new value only after this field is
     * reassigned and invoke runs again.
     */
    public float value;
    public Function1 onValueChange;
    public int changed;

    public FloatContentLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.id;
        float value = this.value;
        Function1 onValueChange = this.onValueChange;
        int changed = this.changed;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (i) {
            case 0:
                TalviVoSettingsKt.SensitivitySlider(value, onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                ShadeNowPlayingPageKt.ValueSlider(value, onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
