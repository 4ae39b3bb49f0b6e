/*
 * Draws one colour swatch inside a row when the composer says the group must run. If colorValue is
 * zero, it shows a swatch labelled "A" in selectedColor. Otherwise it shows a swatch built from
 * colorValue. Each case sits in its own replace group.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AccentColorRowContent implements Function2 {
    public long colorValue;
    public long selectedColor;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer1 = (Composer) composer;
        int changed1 = ((Integer) changed).intValue();

        // The low two bits of changed decide whether to run. A value of 2 means nothing changed,
        // so the group is skipped. A value of 0, 1 or 3 runs the body.
        if (composer1.shouldExecute((changed1 & 3) != 2, changed1 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(873302839, changed1, -1, "com.example.home.ui.components.AccentColorRow.<anonymous> (ShadeCustomizePage.kt:220)");
            }

            // A zero color means no custom accent is set.
            if (colorValue == 0L) {
                // Distinct group keys keep each branch's slots apart when colorValue switches
                // between zero and non-zero.
                composer1.startReplaceGroup(1948056663);
                ShadeCustomizePageKt.ColorPreviewSwatch(48, 0, selectedColor, composer1, "A");
                composer1.endReplaceGroup();
            } else {
                composer1.startReplaceGroup(1948145881);
                ShadeCustomizePageKt.ColorPreviewSwatch(0, 2, ColorKt.Color(colorValue), composer1, null);
                composer1.endReplaceGroup();
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

            return Unit.INSTANCE;
        }

        // When skipped, the composer keeps the swatch already emitted by the previous run.
        composer1.skipToGroupEnd();

        return Unit.INSTANCE;
    }
}
