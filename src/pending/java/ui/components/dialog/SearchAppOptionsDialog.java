/*
 * Composable that shows an app's options inside a dimmed dialog. It works out change flags for its
 * seven parameters and skips when Compose reports nothing new. Otherwise it builds a
 * DialogContentLambda2 holding every parameter and passes it, with onDismiss, to DimmedDialog.
 * After the group closes it registers a scope update holding the same arguments, so the dialog can
 * recompose by itself.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.window.DialogProperties;

import app.launcher.ActionEvent;
import app.model2.AppInfo;
import app.ui.compose2.AddJingleScreenScopeUpdate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class SearchAppOptionsDialog {
    public static final void show(final AppInfo appInfo, final ActionEvent options, final Function0 onDismiss, final Function0 state, final Function1 hapticFeedback, final Function0 extra, final boolean enabled, Composer composer, final int i) {
        Composer startRestartGroup = composer.startRestartGroup(-434592642);
        // Each parameter has its own bit pair in the flags, starting at bit 1. A pair the caller
        // left at zero is set to its changed value (4, 32, 256 and so on) or its same value (2,
        // 16, 128 and so on).
        int i2 = (i & 6) == 0 ? (startRestartGroup.changedInstance(appInfo) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            // options is compared by ordinal, so only which enum constant it is matters.
            i2 |= startRestartGroup.changed(options.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changedInstance(onDismiss) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changedInstance(state) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= startRestartGroup.changedInstance(hapticFeedback) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= startRestartGroup.changedInstance(extra) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i2 |= startRestartGroup.changed(enabled) ? 1048576 : 524288;
        }
        // 599187 covers bit 0 plus each parameter's same bit, and 599186 is the sum of the seven
        // same bits (2+16+128+1024+8192+65536+524288). The body is skipped only when all seven are
        // the same and bit 0 is clear.
        if (startRestartGroup.shouldExecute((599187 & i2) != 599186, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-434592642, i2, -1, "com.example.home.ui.components.dialog.SearchAppOptionsDialog (SearchAppOptionsDialog.kt:48)");
            }
            DialogProperties properties = new DialogProperties(true, true, false);
            DialogContentLambda2 content = new DialogContentLambda2(0);
            content.options = options;
            content.state = state;
            content.hapticFeedback = hapticFeedback;
            content.extra = extra;
            content.enabled = enabled;
            content.onDismiss = onDismiss;
            content.appInfo = appInfo;
            // (i2 >> 6) & 14 moves onDismiss's flag pair (the 384 bits) down into DimmedDialog's
            // first slot, and 432 sets both bits of the next two slots.
            DimmedDialogKt.DimmedDialog(onDismiss, properties, ComposableLambdaKt.rememberComposableLambda(-1131864519, true, content, startRestartGroup, 54), startRestartGroup, ((i2 >> 6) & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        // A null result means no restart scope is needed. Otherwise the update object replays show
        // with the same arguments.
        if (endRestartGroup != null) {
            AddJingleScreenScopeUpdate scopeUpdate = new AddJingleScreenScopeUpdate(4);
            scopeUpdate.target = appInfo;
            scopeUpdate.option = options;
            scopeUpdate.action = onDismiss;
            scopeUpdate.secondaryAction = state;
            scopeUpdate.callback = hapticFeedback;
            scopeUpdate.extraAction = extra;
            scopeUpdate.flag = enabled;
            // The caller's original i is stored rather than i2, so a restart works out the flags
            // again from the start.
            scopeUpdate.changed = i;
            endRestartGroup.updateScope(scopeUpdate);
        }
    }
}
