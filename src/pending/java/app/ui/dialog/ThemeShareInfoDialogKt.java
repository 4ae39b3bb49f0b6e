/*
 * Shows an info sheet. ThemeShareInfoDialog wraps onDismiss in ComposeLambdaSwitch variant 10,
 * remembers it as composable content and passes both to AppBottomSheet. It then registers
 * ComposableLambdaDispatch variant 9 to restart itself with the same onDismiss and changed mask.
 */
package app.ui.dialog;

import app.ui.ComposeLambdaSwitch;
import app.ui.search.ComposableLambdaDispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;

public abstract class ThemeShareInfoDialogKt {
    public static final void ThemeShareInfoDialog(final Function0 onDismiss, Composer composer, final int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(293425013);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only onDismiss is tracked, so mask 3 covers bit 0 and its unchanged bit. When dirty & 3
        // equals 2, onDismiss is unchanged and nothing forces a run, so the body is skipped.
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(293425013, dirty, -1, "com.example.home.ui.components.dialog.ThemeShareInfoDialog (ThemeShareInfoDialog.kt:40)");
            }
            ComposeLambdaSwitch dialogContent = new ComposeLambdaSwitch(10);
            dialogContent.onDismiss = onDismiss;
            VarHandle.storeStoreFence();
            // The same onDismiss is given both to the sheet and to its content lambda, and its
            // changed bits are forwarded in the sheet's first slot.
            AppBottomSheetKt.AppBottomSheet(onDismiss, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-168977752, true, dialogContent, composerStartRestartGroup, 54), composerStartRestartGroup, (dirty & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposableLambdaDispatch restartLambda = new ComposableLambdaDispatch(9);
            restartLambda.onDismiss = onDismiss;
            restartLambda.changed = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restartLambda);
        }
    }
}
