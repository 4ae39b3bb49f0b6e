/*
 * Two composables that show a confirmation dialog through DimmedDialog, with onDismiss as its
 * dismiss handler and a body built as a remembered composable lambda holding the counts and both
 * callbacks. Both use the same restart-group pattern. They compute a dirty bitmask from the
 * caller's flags and skip the body when every argument is unchanged and nothing forces a run. Then
 * they register a restart block that calls the same function again with the same arguments.
 * DeleteConfirmationDialog carries two counts; EmptyFolderConfirmationDialog carries one.
 */
package ui.quickdelete;

import actions.DialogLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import calvivio.scraper.DialogContentLambda;

import app.ui.dialog.DimmedDialogKt;

import groups.RestartGroups;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;

public abstract class DeleteConfirmationDialogKt {
    public static final void DeleteConfirmationDialog(int count, int secondaryCount, Function0<Unit> onConfirm, Function0<Unit> onDismiss, Composer composer, int changed) {
        Composer composerStartRestartGroup = RestartGroups.start(onConfirm, onDismiss, composer, -1855473706);
        int i4;
        // Each argument has a slot in the flags: count uses 6, secondaryCount 48, onConfirm 384
        // and onDismiss 3072. Where the caller left a slot empty, the composer is asked: the
        // higher bit (4, 32, 256, 2048) records a change and the lower bit (2, 16, 128, 1024)
        // records none.
        if ((changed & 6) == 0) {
            i4 = (composerStartRestartGroup.changed(count) ? 4 : 2) | changed;
        } else {
            i4 = changed;
        }
        if ((changed & 48) == 0) {
            i4 |= composerStartRestartGroup.changed(secondaryCount) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i4 |= composerStartRestartGroup.changedInstance(onConfirm) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            i4 |= composerStartRestartGroup.changedInstance(onDismiss) ? 2048 : 1024;
        }
        // 1171 masks the force bit plus each argument's unchanged bit. The result 1170 (2 + 16 +
        // 128 + 1024) means all four are unchanged, and only that case without force skips.
        if (composerStartRestartGroup.shouldExecute((i4 & 1171) != 1170, i4 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1855473706, i4, -1, "com.example.home.ui.components.beltelio.DeleteConfirmationDialog (DeleteConfirmationDialog.kt:40)");
            }
            DialogLambda dialogContent = new DialogLambda(5);
            dialogContent.firstInt = count;
            dialogContent.secondInt = secondaryCount;
            // Field order is reversed from the parameter order: onDismiss goes into firstFunction
            // and onConfirm into secondFunction.
            dialogContent.firstFunction = onDismiss;
            dialogContent.secondFunction = onConfirm;
            VarHandle.storeStoreFence();
            // Shifting right by 9 brings onDismiss's slot down to slot 0, and & 14 keeps only that
            // slot, since onDismiss is DimmedDialog's first argument. 0x180 marks the third
            // argument, the content lambda, as static, and default mask 2 leaves the second
            // argument to its default.
            DimmedDialogKt.DimmedDialog(onDismiss, null, ComposableLambdaKt.rememberComposableLambda(1684796177, true, dialogContent, composerStartRestartGroup, 54), composerStartRestartGroup, (i4 >> 9) & 14 | 0x180, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Variant 0 of DispatchLambda calls DeleteConfirmationDialog again with these fields
            // and the force bit set.
            DispatchLambda restartLambda = new DispatchLambda(0);
            restartLambda.firstInt = count;
            restartLambda.secondInt = secondaryCount;
            restartLambda.firstArg = onConfirm;
            restartLambda.secondArg = onDismiss;
            restartLambda.changed = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restartLambda);
        }
    }

    public static final void EmptyFolderConfirmationDialog(int count, Function0<Unit> onConfirm, Function0<Unit> onDismiss, Composer composer, int changed) {
        int i3;
        Composer composerStartRestartGroup = RestartGroups.start(onConfirm, onDismiss, composer, -773768059);
        if ((changed & 6) == 0) {
            i3 = (composerStartRestartGroup.changed(count) ? 4 : 2) | changed;
        } else {
            i3 = changed;
        }
        if ((changed & 48) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(onConfirm) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i3 |= composerStartRestartGroup.changedInstance(onDismiss) ? 256 : 128;
        }
        // 147 = 1 + 2 + 16 + 128. With three arguments, 146 means count, onConfirm and onDismiss
        // are all unchanged.
        if (composerStartRestartGroup.shouldExecute((i3 & 147) != 146, i3 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-773768059, i3, -1, "com.example.home.ui.components.beltelio.EmptyFolderConfirmationDialog (DeleteConfirmationDialog.kt:115)");
            }
            DialogContentLambda dialogContent = new DialogContentLambda(9);
            dialogContent.number = count;
            dialogContent.firstAction = onDismiss;
            dialogContent.secondAction = onConfirm;
            VarHandle.storeStoreFence();
            // Here onDismiss sits in slot 2, so a shift of 6 rather than 9 moves its bits to slot
            // 0.
            DimmedDialogKt.DimmedDialog(onDismiss, null, ComposableLambdaKt.rememberComposableLambda(1600415914, true, dialogContent, composerStartRestartGroup, 54), composerStartRestartGroup, (i3 >> 6) & 14 | 0x180, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            DialogLambda restartLambda = new DialogLambda(6);
            restartLambda.firstInt = count;
            restartLambda.firstFunction = onConfirm;
            restartLambda.secondFunction = onDismiss;
            // The caller's changed flags are stored in secondInt, not in a field named changed.
            restartLambda.secondInt = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restartLambda);
        }
    }
}
