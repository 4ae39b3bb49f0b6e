/*
 * Shows a DimmedDialog that gets onDismiss both as its dismiss callback and inside its remembered
 * content lambda. It follows Compose's restart-group steps so that a call can be skipped or
 * re-run.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.window.DialogProperties;

import java.lang.invoke.VarHandle;

import app.talvivo.settings.ComposableContent;
import app.ui.ScreenRecomposer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ShareInfoDialogKt {
    public static final void ShareInfoDialog(Function0 onDismiss, Composer composer, int mool) {
        Composer restartComposer = composer.startRestartGroup(293425013);
        int bits = mool;
        // If the caller left onDismiss's change bits (mask 6) at zero, they are worked out here: a
        // different instance adds 4 and the same one adds 2.
        if ((mool & 6) == 0) {
            if (restartComposer.changedInstance(onDismiss)) {
                bits |= 4;
            } else {
                bits |= 2;
            }
        }

        // Execution is requested unless bits & 3 equals 2. For example, mool 0 with the same
        // onDismiss gives bits 2, and 2 & 3 = 2, so the composer may skip.
        if (restartComposer.shouldExecute((bits & 3) != 2, bits & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(293425013, bits, -1, "com.example.home.ui.components.dialog.ThemeShareInfoDialog (ThemeShareInfoDialog.kt:40)");
            }

            DialogProperties properties = new DialogProperties(true, true, false);
            ComposableContent content = new ComposableContent(2);
            content.content = onDismiss;
            VarHandle.storeStoreFence();

            // bits & 14 passes onDismiss's change state on to DimmedDialog.
            DimmedDialogKt.DimmedDialog(onDismiss, properties, ComposableLambdaKt.rememberComposableLambda(-1792723280, true, content, restartComposer, 54), restartComposer, (bits & 14) | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }

        // endRestartGroup returns null when no restart scope is needed. Otherwise the
        // ScreenRecomposer is registered with onDismiss and the caller's original mool, not the
        // computed bits.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            ScreenRecomposer screenRecomposer = new ScreenRecomposer(6);
            screenRecomposer.content = onDismiss;
            screenRecomposer.flags = mool;
            VarHandle.storeStoreFence();

            scope.updateScope(screenRecomposer);
        }
    }
}
