/*
 * Draws an alignment overlay as a full-size Canvas whose draw callback reads the given
 * AlignmentState. It follows Compose's restart-group pattern: it works out which arguments
 * changed, skips the body when none did, remembers one OverlayDrawer per state instance, and
 * registers a restart action so the same call can run again on recomposition.
 */
package app.ui.compose;

import app.core.ComposeCallAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import app.alignment.AlignmentState;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.CanvasKt;

public abstract class AlignmentOverlayKt {

    public static final void AlignmentOverlay(AlignmentState alignmentState, Modifier modifier, Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-1494480564);
        // When the caller leaves the state bits (mask 6) empty, they are filled from
        // changedInstance, with 4 for changed and 2 for unchanged; otherwise the caller's bits are
        // kept. The modifier bits (mask 0x30) follow the same rule with 0x20 and 0x10.
        int dirty = (changed & 6) == 0 ? (restartComposer.changedInstance(alignmentState) ? 4 : 2) | changed : changed;
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.changed(modifier) ? 0x20 : 0x10;
        }
        // Worked example: the state is unchanged (2) and the modifier is unchanged (0x10), so dirty &
        // 0x13 is 0x12 = 18. The body is skipped only then, and only when the force bit is clear.
        if (restartComposer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1494480564, dirty, -1, "com.example.home.ui.components.apps.AlignmentOverlay (AlignmentOverlay.kt:28)");
            }
            Modifier alignmentOverlay = SizeKt.fillMaxSize(modifier, 1.0F);
            boolean stateChanged = restartComposer.changedInstance(alignmentState);
            Object drawAction = restartComposer.rememberedValue();
            // A new drawer is built only when the state instance differs or nothing is remembered
            // yet, so the draw callback always holds the current state.
            if (stateChanged || drawAction == Composer.Companion.getEmpty()) {
                OverlayDrawer drawer = new OverlayDrawer(0);
                drawAction = drawer;
                drawer.state = alignmentState;
                VarHandle.storeStoreFence();
                restartComposer.updateRememberedValue(drawAction);
            }
            CanvasKt.Canvas(alignmentOverlay, (Function1) drawAction, restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart action receives the original changed value rather than dirty, so the
            // rerun works out its change bits again.
            ComposeCallAction restart = new ComposeCallAction(1);
            restart.arg1 = alignmentState;
            restart.arg2 = modifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }
}
