/*
 * Shows the app drawer options as a bottom sheet. It first works out which of its two callbacks
 * changed. It then either emits AppBottomSheet with a content lambda holding both callbacks or
 * skips the group. Finally it hands any restart scope a lambda with the same arguments.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.animation3.LayoutModifiers;
import calvivio.scraper.DialogContentLambda;
import app.ui.ComposeScreenLambda;
import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;

public abstract class AppDrawerOptionsDialogKt {
    public static final void AppDrawerOptionsDialog(Function0 onDismiss, Function0 onAction, Composer composer, int changed) {
        int dirty;
        Composer restartComposer = LayoutModifiers.rememberCaptures(onDismiss, onAction, composer, 707223065);
        // Each callback has a two-bit state field in changed; when the caller left it unset, the
        // composer compares the instance and marks 4 or 32 for changed, and 2 or 16 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.changedInstance(onAction) ? 32 : 16;
        }
        // With both callbacks unchanged and the low bit clear, dirty & 19 is 2 | 16 = 18 and the
        // body can be skipped; any changed callback or the low bit set makes it run.
        if (restartComposer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(707223065, dirty, -1, "com.example.home.ui.components.dialog.AppDrawerOptionsDialog (AppDrawerOptionsDialog.kt:52)");
            }
            ComposeScreenLambda sheetContent = new ComposeScreenLambda(18);
            sheetContent.onAction = onAction;
            sheetContent.onDismiss = onDismiss;
            VarHandle.storeStoreFence();
            AppBottomSheetKt.AppBottomSheet(onDismiss, null, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1183935476, true, sheetContent, restartComposer, 54), restartComposer, (dirty & 14) | 3072, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // The restart lambda keeps the caller's changed value, not dirty, so a restart recomputes
        // the callback checks from scratch.
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            DialogContentLambda restart = new DialogContentLambda(4);
            restart.onDismiss = onDismiss;
            restart.onAction = onAction;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScope.updateScope(restart);
        }
    }
}
