/*
 * Content lambda that receives a Modifier, a Composer and a flags int and renders
 * BackgroundOpacitySliderRow with the stored slider height, shade color and onValueChange,
 * skipping when the composer allows it.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class ShadeCustomizeContent implements Function3 {

    public float sliderHeight;
    public long shadeColor;
    public Function1 onValueChange;

    @Override
    public final Object invoke(Object modifier, Object composer, Object flags) {

        float sliderHeight = this.sliderHeight;
        long shadeColor = this.shadeColor;
        Function1 onValueChange = this.onValueChange;
        Composer composer2 = (Composer)composer;
        int flags2 = ((Integer)flags).intValue();
        Modifier modifier2 = (Modifier)modifier;
        if ((flags2 & 6) == 0) {
            // When bits 1 and 2 are unset for the modifier, they are filled from composer.changed:
            // 4 if it changed, 2 if not.
            flags2 |= composer2.changed(modifier2) ? 4 : 2;
        }
        // For flags2 0x12 the masked value is 18, so the first argument is false and skipping may
        // happen; flags2 4 gives 4 and the body runs.
        if (composer2.shouldExecute((flags2 & 0x13) != 18, flags2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2077798184, flags2,  -1, "com.example.home.ui.components.ShadeCustomizePage.<anonymous> (ShadeCustomizePage.kt:100)");
            }
            // Moves the modifier's bits 1 to 3 up to bits 10 to 12, matching its fourth position
            // in the call: flags2 4 becomes 0x800.
            BackgroundOpacitySliderRowKt.BackgroundOpacitySliderRow(sliderHeight, shadeColor, onValueChange, modifier2, composer2,  flags2 << 9 & 0x1c00);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
