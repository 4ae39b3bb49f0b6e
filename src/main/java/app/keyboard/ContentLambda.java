/*
 * Holds every argument of an AutoLockingSlider call and replays that call when invoked as a
 * two-argument composable lambda. The first argument is the Composer. The second must be a boxed
 * Integer, but its value is ignored.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.material3.SliderColors;
import kotlin.ranges.ClosedFloatingPointRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public float progress;
    public Function1 onChange;
    public Modifier modifier;
    /**
     * Despite the field name, this holds a ClosedFloatingPointRange and is passed in the fourth
     * argument slot of AutoLockingSlider.
     */
    public ClosedFloatingPointRange colors;
    public int flags;
    public Function0 onClick;
    public SliderColors shape;
    public int changedFlags;
    public int extraFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float f = this.progress;
        Function1 function1 = this.onChange;
        Modifier modifier = this.modifier;
        ClosedFloatingPointRange editorContentSpec = this.colors;
        int i = this.flags;
        Function0 function0 = this.onClick;
        SliderColors sliderColors = this.shape;
        // OR-ing in bit 0 sets the force flag, which is the same bit that shouldExecute reads, so
        // the replayed call does not skip. extraFlags is passed through raw, without this bit or
        // updateChangedFlags.
        int i2 = this.changedFlags | 1;
        int i3 = this.extraFlags;
        ((Integer) obj2).getClass();
        AutoLockingSliderKt.AutoLockingSlider(f, function1, modifier, editorContentSpec, i, function0, sliderColors, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i2), i3);
        return Unit.INSTANCE;
    }
}
