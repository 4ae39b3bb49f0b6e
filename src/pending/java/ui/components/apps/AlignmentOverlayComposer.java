/*
 * Compose function that fills the full size of its modifier with a BackgroundModifiers layer,
 * whose handler is a remembered ActionDispatcher bound to the AlignmentState. It follows the
 * restartable composable pattern: it compares its parameters, may skip its body, and registers a
 * lambda so the runtime can run it again with the same arguments.
 */
package ui.components.apps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.ui.compose3.ActionDispatcher;
import app.alignment.AlignmentState;
import androidx.compose.foundation.layout.SizeKt;
import drawing.BackgroundModifiers;
import search.ComposeLambda;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function1;

public abstract class AlignmentOverlayComposer {
    public static final void AlignmentOverlay(AlignmentState state, Modifier modifier, Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-1494480564);
        int i2 = i;
        // When the caller passed no change flag for state, it is derived here: 4 if the instance
        // changed, 2 if not; modifier uses 32 and 16 the same way.
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changedInstance(state) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        // With both parameters unchanged, i2 & 19 is 18 and the body may be skipped, so the layer
        // is re-emitted only when something changed or the low bit asks for it.
        if (startRestartGroup.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1494480564, i2, -1, "com.example.home.ui.components.apps.AlignmentOverlay (AlignmentOverlay.kt:28)");
            }
            Modifier fillMaxSize = SizeKt.fillMaxSize(modifier, 1.0f);
            boolean changedInstance = startRestartGroup.changedInstance(state);
            Object obj = startRestartGroup.rememberedValue();
            // The dispatcher is rebuilt only when state is a different instance or nothing is
            // remembered yet, so recompositions with the same state reuse one object.
            if (changedInstance || obj == Composer.Companion.getEmpty()) {
                ActionDispatcher dispatcher = new ActionDispatcher(6);
                obj = dispatcher;
                dispatcher.value = state;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(obj);
            }
            BackgroundModifiers.Layer(0, startRestartGroup, fillMaxSize, (Function1) obj);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda keeps the original flags i, not i2, so the re-run derives its
            // comparisons again.
            ComposeLambda lambda = new ComposeLambda(2);
            lambda.value = state;
            lambda.modifier = modifier;
            lambda.changed = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(lambda);
        }
    }
}
