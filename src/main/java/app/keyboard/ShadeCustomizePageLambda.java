/*
 * Wraps a captured composable so it renders with the empty Modifier inside a restartable group,
 * skipping work when the composer reports that nothing changed. The two kinds run the same body
 * and differ only in the trace key used while tracing is active.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShadeCustomizePageLambda implements Function2 {
    /**
     * Must be set before invoke; it is called with three arguments: the modifier, the composer and
     * fixed changed flags.
     */
    public ComposableLambda content;
    public final int kind;

    public ShadeCustomizePageLambda(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ComposableLambda composableLambda = this.content;
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // With flags 2 the low two bits equal 2 and the force bit is clear, so the
                // composer may skip and keep its earlier output; flags 0, 1 or 3 make the body
                // run.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1060061298, iIntValue, -1, "jr.brian.home.ui.components.ShadeCustomizePage.<anonymous>.<anonymous> (ShadeCustomizePage.kt:142)");
                    }
                    // Modifier.Companion is the empty modifier, so the content gets no extra
                    // layout or drawing behaviour from this call.
                    composableLambda.invoke(Modifier.Companion, composer, 54);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping moves the composer past this group, leaving the previously emitted
                    // content as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1230900755, iIntValue, -1, "jr.brian.home.ui.components.ShadeCustomizePage.<anonymous>.<anonymous> (ShadeCustomizePage.kt:143)");
                    }
                    composableLambda.invoke(Modifier.Companion, composer, 54);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
