/*
 * Composable that shows a DimmedDialog whose body is DeleteAndOptionsDialogContent variant 0,
 * wired to the confirm and cancel callbacks. It first works out dirty bits for both callbacks and
 * skips the body when neither changed. At the end it registers a restart lambda, so Compose can
 * rerun it later with the same arguments.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.window.DialogProperties;
import kotlin.jvm.functions.Function0;

import java.lang.invoke.VarHandle;

public abstract class AppDrawerOptionsDialogKt {
    public static final void AppDrawerOptionsDialog(Function0 onConfirm, Function0 onCancel, Composer composer, int changed) {
        int dirty;
        Composer startRestartGroup = composer.startRestartGroup(707223065);
        // Bits 1 to 2 describe onConfirm. When the caller left them unknown (0), the instance is
        // compared, and dirty gets 4 if it changed or 2 if it is the same.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(onConfirm) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onCancel's slot sits three bits higher, so its marks are 32 (changed) and 16 (same).
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onCancel) ? 32 : 16;
        }
        // dirty & 19 equals 18 only when both callbacks are marked same (2 | 16) and the force bit
        // 1 is clear. Only in that case may the body be skipped.
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(707223065, dirty, -1, "com.example.home.ui.components.dialog.AppDrawerOptionsDialog (AppDrawerOptionsDialog.kt:55)");
            }
            DialogProperties dialogProperties = new DialogProperties(true, true, false);
            DeleteAndOptionsDialogContent deleteAndOptionsDialogContent = new DeleteAndOptionsDialogContent(0);
            deleteAndOptionsDialogContent.onCancel = onCancel;
            deleteAndOptionsDialogContent.onConfirm = onConfirm;
            // The fence orders the field writes before the content object is handed to the
            // composition.
            VarHandle.storeStoreFence();
            // onConfirm is DimmedDialog's first argument and keeps its change bits (dirty & 14).
            // The value 432 puts 0b011 (static) in the next two three-bit slots.
            DimmedDialogKt.DimmedDialog(onConfirm, dialogProperties, ComposableLambdaKt.rememberComposableLambda(1879081492, true, deleteAndOptionsDialogContent, startRestartGroup, 54), startRestartGroup, (dirty & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body needs a restart, and then no
        // restart lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            EmptyFolderDialogLambda emptyFolderDialogLambda = new EmptyFolderDialogLambda(0);
            // EmptyFolderDialogLambda variant 0 gets onConfirm in its onCancel field and onCancel
            // in its onConfirm field. count holds the original changed flags.
            emptyFolderDialogLambda.onCancel = onConfirm;
            emptyFolderDialogLambda.onConfirm = onCancel;
            emptyFolderDialogLambda.count = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(emptyFolderDialogLambda);
        }
    }
}
