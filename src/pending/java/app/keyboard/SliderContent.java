/*
 * Replays a shadeSeekBar call from seven stored fields, passed in declared order. The composer
 * comes from the first argument, and the second must be a non-null Integer whose value is not
 * used.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderContent implements Function2 {
    public float value;
    public boolean enabled;
    public float step;
    /**
     * startColor and endColor are packed Compose color values passed straight through as longs.
     */
    public long startColor;
    public long endColor;
    public Function1 onChange;
    public Function0 onFinished;
    public int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float f = this.value;
        boolean z = this.enabled;
        float f2 = this.step;
        long j = this.startColor;
        long j2 = this.endColor;
        Function1 function1 = this.onChange;
        Function0 function0 = this.onFinished;
        // Setting bit 0 makes the replayed seek bar run even when its inputs look unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ((Integer) obj2).intValue();
        // value and step are not range-checked here, so any limits come from shadeSeekBar.
        ShadeNowPlayingPageKt.shadeSeekBar(f, z, f2, j, j2, function1, function0, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
