/*
 * Renders one full-width line of white Material 3 text, taken from the mutable text field, as the
 * body of a three-argument composable lambda. The second argument must be the Composer and the
 * third the boxed change flags, and text should be set before the lambda is invoked. The two
 * bodies differ only in the trace key and label they report while tracing.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;


import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.TextKt;

public final class TextContentLambda implements Function3 {

    public final int kind;
    public String text;

    /**
     * Only kind 0 selects the first body, and every other value falls to the default branch, so
     * there are just two behaviours.
     */
    public TextContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The body is skipped only when the flags masked by 17 equal 16, meaning the force
                // bit is clear. Flags 16 give 16 and let the composer reuse its last output, while
                // 17 or 0 make the first argument true and the text is emitted again.
                if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(303619506, intValue, -1, "jr.brian.home.esde.ui.RetroArchCorePickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RomDetailDialogs.kt:260)");
                    }
                    long white_0d7_KjU = Color.Companion.getWhite_0d7_KjU();
                    // The width modifier and white colour are positional arguments, and the
                    // trailing 432, 0 and 262136 are the masks the Text function reads, so they
                    // must stay in step with the argument list.
                    TextKt.Text__4IGK_g(this.text, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), white_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 432, 0, 262136);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) p1;
                int intValue2 = ((Integer) p2).intValue();
                if (!composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-405400349, intValue2, -1, "jr.brian.home.esde.ui.AppPickerDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RomDetailDialogs.kt:203)");
                    }
                    long white_0d7_KjU2 = Color.Companion.getWhite_0d7_KjU();
                    TextKt.Text__4IGK_g(this.text, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), white_0d7_KjU2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 432, 0, 262136);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
