/*
 * Opens a platform dialog whose body is a ComposeLambda7 holding the wallpaper view model, the
 * collected app settings and the caller's content. It first builds dirty flags for its three
 * parameters and skips the whole body when none changed. It ends by handing any restart scope a
 * lambda with the original arguments.
 */
package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import app.launcher.CompositionLocalsKt2;
import app.launcher.SettingsLoader;
import app.providers.AppViewModel;
import app.providers.WallpaperLocals;
import app.ui.ComposeLambda7;
import app.ui.RestartGroupLambda;
import app.util2.CommonUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.VarHandle;

public abstract class DimmedDialogKt {
    public static final void DimmedDialog(Function0 onDismissRequest,
                                          DialogProperties dialogProperties,
                                          Function2 content,
                                          Composer composer, int changed, int defaults) {
        int dirty;
        DialogProperties properties;
        // Both calls throw NullPointerException before any group starts if the dismiss callback or
        // the content is null; dialogProperties is not checked.
        onDismissRequest.getClass();
        content.getClass();
        Composer restartComposer = composer.startRestartGroup(1017624867);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.changedInstance(onDismissRequest) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults means dialogProperties was omitted. In that case 48 is ORed into
        // dirty, and its 16 bit makes the skip check treat the properties as unchanged without
        // comparing them.
        int propertiesDefault = defaults & 2;
        if (propertiesDefault != 0) {
            dirty |= 48;
            properties = dialogProperties;
        } else if ((changed & 48) == 0) {
            properties = dialogProperties;
            dirty |= restartComposer.changed(dialogProperties) ? 32 : 16;
        } else {
            properties = dialogProperties;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 256 : 128;
        }
        // Skipping needs dirty & 147 to equal 146, that is 2 | 16 | 128 with the low bit clear; a
        // changed content lambda adds 256 instead of 128, so the body runs.
        if (restartComposer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            // Falls back to default dialog properties when none were passed
            properties = propertiesDefault != 0 ? new DialogProperties(false, false, false, 7, null) : properties;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1017624867, dirty, -1, "com.example.home.ui.components.dialog.DimmedDialog (DimmedDialog.kt:26)");
            }
            AppViewModel appViewModel = (AppViewModel) restartComposer.consume(WallpaperLocals.INSTANCE.getWallpaperManagerLocal());
            // The dialog body reads settings through this State, which is collected from the scope
            // field of the LocalAppSettings value.
            State settingsState = CommonUtils.collectStateWithLifecycle(((SettingsLoader) restartComposer.consume(CompositionLocalsKt2.LocalAppSettings)).scope, restartComposer, 0);
            ComposeLambda7 dialogContent = new ComposeLambda7(11);
            dialogContent.viewModel = appViewModel;
            dialogContent.content = content;
            dialogContent.settingsState = settingsState;
            VarHandle.storeStoreFence();
            // Only the dismiss and properties bits of dirty are forwarded; 384 is set for the body
            // lambda, which is remembered under its own key.
            AndroidDialog_androidKt.Dialog(onDismissRequest, properties, ComposableLambdaKt.rememberComposableLambda(382273324, true, dialogContent, restartComposer, 54), restartComposer, (dirty & 14) | 384 | (dirty & 112), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = restartComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            RestartGroupLambda restart = new RestartGroupLambda(11);
            restart.onDismissRequest = onDismissRequest;
            // When properties were defaulted and the body ran, this is the newly built
            // DialogProperties; when the body was skipped it is still the caller's value, and
            // defaults is replayed unchanged.
            restart.properties = properties;
            restart.content = content;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scopeUpdateScope.updateScope(restart);
        }
    }
}
