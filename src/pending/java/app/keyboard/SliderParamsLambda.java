/*
 * Restarts ShadeHeader with its captured value, enabled flag, label, colour and two callbacks when
 * its recompose scope is invalidated.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderParamsLambda implements Function2 {
    public int value;
    public boolean enabled;
    public String label;
    public long color;
    public Function0 onChange;
    public Function0 onFinish;
    public int changedFlags;

    public final Object invoke(Object obj, Object obj2) {
        int i = this.value;
        boolean z = this.enabled;
        String str = this.label;
        long color = this.color;
        Function0 function0 = this.onChange;
        Function0 function02 = this.onFinish;
        int changedFlags = this.changedFlags;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0, the force flag, makes the restarted call run even when the arguments look
        // unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        NotificationShadeKt.ShadeHeader(i, z, str, color, function0, function02, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
