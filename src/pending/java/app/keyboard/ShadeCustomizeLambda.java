/*
 * Composable body that receives a Modifier and draws CornerRadiusSliderRow with the captured
 * columns, padding and content. It records whether the modifier changed, so recomposition can be
 * skipped when nothing did.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ShadeCustomizeLambda implements Function3 {
    public int columns;
    public long padding;
    public Function1 content;

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.columns;
        long j = this.padding;
        Function1 function1 = this.content;
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        modifier.getClass();
        // When bits 1 and 2 are unset, the caller has not said whether the modifier changed, so
        // the composer is asked: 4 means changed, 2 means the same.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.changed(modifier) ? 4 : 2;
        }
        // With incoming 16 and an unchanged modifier, the flags become 18 and 18 & 19 equals 18,
        // so the call may be skipped; a changed modifier gives 20, whose masked value 16 makes it
        // run.
        if (composer.shouldExecute((iIntValue & 19) != 18, iIntValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-548218132, iIntValue, -1, "jr.brian.home.ui.components.ShadeCustomizePage.<anonymous> (ShadeCustomizePage.kt:92)");
            }
            // Shifting by nine moves the modifier's three state bits into the fourth parameter's
            // slot, bits 10 to 12, so a changed modifier (4) becomes 2048.
            ShadeCustomizePageKt.CornerRadiusSliderRow(i, j, function1, modifier, composer, (iIntValue << 9) & 7168);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
