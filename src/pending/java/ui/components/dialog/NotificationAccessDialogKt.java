/*
 * Shows a dimmed dialog whose content, a ComposeLambda of kind 1, receives four callbacks. Also
 * opens this app's system details page through openAppSettings. NotificationAccessDialog works out
 * which callbacks changed, skips its body when none did, and otherwise passes the content to
 * DimmedDialog. On exit it hands the four callbacks and the caller's original changed value to the
 * restart scope, so the runtime can rerun the call.
 */
package ui.components.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.l_2;
import androidx.compose.ui.window.DialogProperties;

import java.lang.invoke.VarHandle;

import kotlin.jvm.functions.Function0;

public abstract class NotificationAccessDialogKt {
    public static final void NotificationAccessDialog(Function0 onDismissRequest, final Function0 onPrimaryClick, final Function0 onSecondaryClick, final Function0 onTertiaryClick, Composer composer, final int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1168065349);
        // Each parameter owns three bits of changed. When the caller left them at zero, the
        // instance is compared with the last composition, writing 4 (changed) or 2 (unchanged)
        // into slot 0, and likewise 32/16, 256/128 and 2048/1024 for the next three parameters.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onPrimaryClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onSecondaryClick) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onTertiaryClick) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 plus the low bit of each slot. The result equals 1170 = 2|16|128|1024
        // only when all four callbacks are unchanged and no rerun is forced, and only then is the
        // body skipped.
        if (composerStartRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1168065349, dirty, -1, "com.example.home.ui.components.dialog.NotificationAccessDialog (NotificationAccessDialog.kt:52)");
            }
            DialogProperties dialogProperties = new DialogProperties(true, true, true);
            ComposeLambda content = new ComposeLambda(1);
            content.onSecondaryClick = onSecondaryClick;
            content.onTertiaryClick = onTertiaryClick;
            content.onDismissRequest = onDismissRequest;
            content.onPrimaryClick = onPrimaryClick;
            // Publishes the four field writes before the lambda object is handed to the runtime.
            VarHandle.storeStoreFence();
            ComposableLambda composableLambdaRememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(2065457078, true, content, composerStartRestartGroup, 54);
            int dismissFlags = dirty & 14;
            // dirty & 14 forwards onDismissRequest's bits to DimmedDialog's first slot. 432 =
            // 48|384 marks the properties and content arguments as static.
            int flags = dismissFlags | 432;
            DimmedDialogKt.DimmedDialog(onDismissRequest, dialogProperties, composableLambdaRememberComposableLambda, composerStartRestartGroup, flags, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // The restart object stores changed rather than dirty, so a rerun starts from the caller's
        // original flags.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            l_2 restart = new l_2(10);
            restart.d = onDismissRequest;
            restart.e = onPrimaryClick;
            restart.f = onSecondaryClick;
            restart.g = onTertiaryClick;
            restart.c = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * context.getClass() throws NullPointerException on a null context. Uri.fromParts yields
     * package:<this app's package>, which targets this app's details page. 268435456 is
     * Intent.FLAG_ACTIVITY_NEW_TASK, which is needed when context is not an Activity.
     */
    public static final void openAppSettings(Context context) {
        context.getClass();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(268435456);
        context.startActivity(intent);
    }
}
