/*
 * Shows widget options in an app bottom sheet. EditWidgetOptionsDialog checks its callbacks for
 * null and builds a change mask over its seven parameters. When not skipped, it fills a
 * WidgetOptionsContent with the widget, the selected index and the callbacks, and wraps it as
 * remembered composable content. It passes that content to AppBottomSheet with onConfirm as the
 * sheet's first argument. A ComposeLambda holding every argument is registered for restarts.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui2.ComposeLambda;
import widget.model.WidgetInfo;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class EditWidgetOptionsDialogKt {

    public static final void EditWidgetOptionsDialog(WidgetInfo appInfo, int selectedIndex, Function0 onConfirm, Function0 onDismiss, Function1 onSelect, Function0 onDelete, Function0 onCopy, Composer composer, int changed) {
        // appInfo is not checked, so only the five callbacks throw NullPointerException when null.
        onConfirm.getClass();
        onDismiss.getClass();
        onSelect.getClass();
        onDelete.getClass();
        onCopy.getClass();
        Composer restartComposer = composer.startRestartGroup(1793047259);
        int dirtyMask = changed;
        if ((changed & 6) == 0) {
            dirtyMask |= restartComposer.changedInstance(appInfo) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            // The index is compared by value with changed(int); the other arguments are compared
            // by instance.
            dirtyMask |= restartComposer.changed(selectedIndex) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirtyMask |= restartComposer.changedInstance(onConfirm) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirtyMask |= restartComposer.changedInstance(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirtyMask |= restartComposer.changedInstance(onSelect) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirtyMask |= restartComposer.changedInstance(onDelete) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirtyMask |= restartComposer.changedInstance(onCopy) ? 1048576 : 524288;
        }
        // 599186 is the 'same' bit of all seven slots, so the body runs unless every argument is
        // unchanged and bit 0 is clear.
        if (restartComposer.shouldExecute((599187 & dirtyMask) != 599186, dirtyMask & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1793047259, dirtyMask, -1, "com.example.home.ui.components.dialog.EditWidgetOptionsDialog (EditWidgetOptionsDialog.kt:47)");
            }

            WidgetOptionsContent content = new WidgetOptionsContent();
            // Field names do not follow parameter names: onConfirm fills navigationIcon, onDelete
            // firstAction, onCopy secondAction and onDismiss thirdAction.
            content.navigationIcon = onConfirm;
            content.appInfo = appInfo;
            content.firstAction = onDelete;
            content.secondAction = onCopy;
            content.thirdAction = onDismiss;
            content.selectedIndex = selectedIndex;
            content.onItemSelected = onSelect;
            VarHandle.storeStoreFence();

            ComposableLambda sheetContent = ComposableLambdaKt.rememberComposableLambda(-1349284728, true, content, restartComposer, 54);
            // Shifting by 6 and masking with 14 moves onConfirm's slot from bits 7-9 into slot 0,
            // matching its place as the sheet's first argument.
            int sheetFlags = dirtyMask >> 6;
            AppBottomSheetKt.AppBottomSheet(onConfirm, null, false, (kotlin.jvm.functions.Function3) sheetContent, restartComposer, sheetFlags & 14 | 3072, 6);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }

        ScopeUpdateScope update = restartComposer.endRestartGroup();
        if (update != null) {
            // ComposeLambda selector 2 stores the seven arguments and the original changed so the
            // runtime can call this function again.
            ComposeLambda updateBlock = new ComposeLambda(2);
            updateBlock.firstArg = appInfo;
            updateBlock.mask = selectedIndex;
            updateBlock.secondArg = onConfirm;
            updateBlock.thirdArg = onDismiss;
            updateBlock.fourthArg = onSelect;
            updateBlock.fifthArg = onDelete;
            updateBlock.sixthArg = onCopy;
            updateBlock.flags = changed;
            VarHandle.storeStoreFence();
            update.updateScope(updateBlock);
        }
    }
}
