/*
 * Renders a captured composable lambda with the captured SwapVariant inside a restartable group.
 * Both kinds run the same body and differ only in the trace key. The lambda is skipped when the
 * low two bits of the incoming flags equal 2 and the force bit is clear.
 */
package app.keyboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

import app.launcher2.SwapVariant;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TransitionContentLambda implements Function2 {
    /**
     * Both this field and state must be set before invoke; content receives state, the composer
     * and fixed flags 48.
     */
    public ComposableLambda content;
    public SwapVariant state;
    public final int kind;

    public TransitionContentLambda(int i) {
        this.kind = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposableLambda composableLambda = this.content;
                SwapVariant swapVariant = this.state;
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Flags 2 allow skipping and keep the earlier output, while flags 0, 1 or 3 make
                // the lambda run.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1482691181, iIntValue, -1, "jr.brian.home.ui.components.SwapTransition.<anonymous>.<anonymous> (SwapTransition.kt:108)");
                    }
                    composableLambda.invoke(swapVariant, composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping moves the composer past this group, so the previously emitted
                    // content stays as it was.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ComposableLambda composableLambda2 = this.content;
                SwapVariant swapVariant2 = this.state;
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                // Same decision as kind 0, with the same inputs and outcome.
                if (composer2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1488209578, iIntValue2, -1, "jr.brian.home.ui.components.SwapTransition.<anonymous>.<anonymous> (SwapTransition.kt:116)");
                    }
                    composableLambda2.invoke(swapVariant2, composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
