/*
 * Adapts a three-argument content function to the four-argument lambda that AnimatedContent calls
 * for each shown state. Each transition sets content and its own dirty mask, then wraps this with
 * rememberComposableLambda. Each call drops the scope and forwards state and composer to content.
 */
package app.cysalin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Content lambda shared by the depth-push (variant 0) and header-swap (any other variant) transitions.
 */
public final class TransitionContentLambda implements Function4 {
    public final int variant;
    /**
     * Dirty mask of the enclosing transition; only bit 8 is forwarded, the bit that made it
     * compare targetState with changedInstance instead of changed.
     */
    public int changedFlags;
    public Function3 content;

    public TransitionContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composerArg, Object changedArg) {
        // Both branches call content the same way; the variant only picks the trace key and label.
        switch (this.variant) {
            case 0:
                Composer depthComposer = (Composer) composerArg;
                int depthChanged = ((Number) changedArg).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1021165889, depthChanged, -1, "com.example.calvivio.transition.JarnDepthPush.<anonymous> (JarnDepthPush.kt:54)");
                }
                // (depthChanged >> 3) & 14 moves the state parameter's slot bits (16, 32, 64) down
                // to content's first slot (2, 4, 8); for example, a changed value of 32 becomes 4.
                this.content.invoke(state, depthComposer, Integer.valueOf((this.changedFlags & 8) | ((depthChanged >> 3) & 14)));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
            default:
                Composer headerComposer = (Composer) composerArg;
                int headerChanged = ((Number) changedArg).intValue();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1255924484, headerChanged, -1, "com.example.calvivio.transition.JarnHeaderSwap.<anonymous> (JarnHeaderSwap.kt:36)");
                }
                this.content.invoke(state, headerComposer, Integer.valueOf((this.changedFlags & 8) | ((headerChanged >> 3) & 14)));
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
