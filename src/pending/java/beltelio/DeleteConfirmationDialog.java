/*
 * Shows two confirmation dialogs, each a restartable composable that compares its arguments with
 * the last composition, then either builds content inside DimmedDialog or skips, and finally
 * registers a restart block with the same arguments. onDismiss or onCancel is passed as
 * DimmedDialog's first argument and is also stored in the content holder next to the confirm
 * callback. DeleteConfirmation takes a message string resource, while EmptyFolderConfirmation
 * takes only a count.
 */
package beltelio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;

import ui.components.dialog.DimmedDialogKt;
import ui.components.dialog.EmptyFolderDialogLambda;

public abstract class DeleteConfirmationDialog {
    public static final void DeleteConfirmation(final int itemCount, final int messageRes, final Function0 onConfirm, final Function0 onDismiss, Composer $composer, final int $changed) {
        int $dirty2;
        Composer $composer2 = $composer.startRestartGroup(-1855473706);
        // Each argument owns a 3-bit slot in $changed (masks 6, 48, 384, 3072). An empty slot
        // means the caller is unsure, so the Composer compares the value and writes either the
        // different bit (4, 32, 256, 2048) or the same bit (2, 16, 128, 1024).
        if (($changed & 6) == 0) {
            $dirty2 = ($composer2.changed(itemCount) ? 4 : 2) | $changed;
        } else {
            $dirty2 = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty2 |= $composer2.changed(messageRes) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty2 |= $composer2.changedInstance(onConfirm) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty2 |= $composer2.changedInstance(onDismiss) ? 2048 : 1024;
        }
        // 1171 selects the force bit and the four same bits. With all four arguments unchanged and
        // no force, $dirty2 is 2|16|128|1024 = 1170, the test fails and shouldExecute may skip the
        // body.
        if ($composer2.shouldExecute(($dirty2 & 1171) != 1170, $dirty2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1855473706, $dirty2, -1, "jr.brian.home.ui.components.beltelio.DeleteConfirmationDialog (DeleteConfirmationDialog.kt:40)");
            }
            DeleteConfirmationDialogContent content = new DeleteConfirmationDialogContent(0);
            content.count = itemCount;
            content.extra = messageRes;
            content.callback = onDismiss;
            content.otherCallback = onConfirm;
            // onDismiss sits at bits 10 to 12, so shifting right by 9 and masking with 14 moves it
            // into DimmedDialog's slot 0. 384 marks the content lambda in slot 2 as static, and
            // default mask 2 covers the null second argument.
            DimmedDialogKt.DimmedDialog(onDismiss, null, ComposableLambdaKt.rememberComposableLambda(1684796177, true, content, $composer2, 54), $composer2, (($dirty2 >> 9) & 14) | 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = $composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            DeleteConfirmationDialogLambda restart = new DeleteConfirmationDialogLambda();
            restart.itemCount = itemCount;
            restart.messageRes = messageRes;
            restart.onConfirm = onConfirm;
            restart.onDismiss = onDismiss;
            restart.changed = $changed;
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    public static final void EmptyFolderConfirmation(final int count, final Function0 onConfirm, final Function0 onCancel, Composer $composer, final int $changed) {
        int $dirty2;
        Composer $composer2 = $composer.startRestartGroup(-773768059);
        if (($changed & 6) == 0) {
            $dirty2 = ($composer2.changed(count) ? 4 : 2) | $changed;
        } else {
            $dirty2 = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty2 |= $composer2.changedInstance(onConfirm) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty2 |= $composer2.changedInstance(onCancel) ? 256 : 128;
        }
        // 147 and 146 play the same role as 1171 and 1170 above, here for three arguments.
        if ($composer2.shouldExecute(($dirty2 & 147) != 146, $dirty2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-773768059, $dirty2, -1, "jr.brian.home.ui.components.beltelio.EmptyFolderConfirmationDialog (DeleteConfirmationDialog.kt:115)");
            }
            EmptyFolderDialogLambda content = new EmptyFolderDialogLambda(2);
            content.count = count;
            content.callback = onCancel;
            content.otherCallback = onConfirm;
            // The mapping is the same as above, but onCancel sits in slot 2, so the shift is 6.
            DimmedDialogKt.DimmedDialog(onCancel, null, ComposableLambdaKt.rememberComposableLambda(1600415914, true, content, $composer2, 54), $composer2, (($dirty2 >> 6) & 14) | 384, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = $composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart block reuses DeleteConfirmationDialogContent with 1 instead of 0, and
            // here its extra field carries $changed rather than a message resource.
            DeleteConfirmationDialogContent restart = new DeleteConfirmationDialogContent(1);
            restart.count = count;
            restart.callback = onConfirm;
            restart.otherCallback = onCancel;
            restart.extra = $changed;
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }
}
