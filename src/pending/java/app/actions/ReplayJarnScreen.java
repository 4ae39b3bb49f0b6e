/*
 * Compose entry point that shows the replay dialog through ScreenHelpers.zenlaTroReplayDialog. It
 * wraps the dialog in a restart group so the runtime can skip it, or run it again when its
 * callback changes.
 */
package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import java.lang.invoke.VarHandle;

import deck.SwitchedComposableLambda;
import kotlin.jvm.functions.Function0;
import app.shell.util.ScreenHelpers;

public final class ReplayJarnScreen {

    public final void Replay(Function0 replayAccessibilityDialog, Composer composer, int changed) {
        replayAccessibilityDialog.getClass();

        Composer composer$iv = composer.startRestartGroup(-1113268259);
        int $dirty = changed;
        // If the caller left the callback's change bits unset, the lambda is compared against what
        // was stored before: 4 marks it changed and 2 marks it unchanged.
        if ((changed & 6) == 0) {
            $dirty |= composer$iv.changedInstance(replayAccessibilityDialog) ? 4 : 2;
        }

        // The body runs unless the bits say unchanged and the composer allows skipping. Masking
        // with 14 passes on only the callback's bits to the dialog.
        if (composer$iv.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1113268259, $dirty, -1, "com.example.home.jarn.AppJarnZenlaTro.Replay (AppJarnZenlaTro.kt:12)");
            }
            ScreenHelpers.zenlaTroReplayDialog(replayAccessibilityDialog, composer$iv, $dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer$iv.skipToGroupEnd();
        }

        // When a restart scope exists, a lambda holding this object, the callback and the original
        // changed bits is registered with it so Replay can be invoked again on recomposition.
        ScopeUpdateScope endRestartGroup = composer$iv.endRestartGroup();
        if (endRestartGroup != null) {
            SwitchedComposableLambda lambda = new SwitchedComposableLambda(7);
            lambda.content = this;
            lambda.argument = replayAccessibilityDialog;
            lambda.changedBits = changed;
            // Orders the three field writes before the lambda is handed to the scope, so another
            // thread never sees it half filled.
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(lambda);
        }
    }
}
