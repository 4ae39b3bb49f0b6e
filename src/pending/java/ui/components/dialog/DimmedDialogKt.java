/*
 * Shows a platform Dialog whose content is wrapped with a value read from a composition local and
 * a State collected from the settings store. DimmedDialog records which of its three parameters
 * changed and uses DialogProperties(true, true, true) when the caller omitted properties. It hands
 * a ComposableContent2 holding that value, the State and the caller's content to Dialog. After the
 * group ends, an ExtrasSectionLambda keeps the arguments so Compose can re-run just this call.
 */
package ui.components.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import app.talvivo.settings.ComposableContent2;
import app.core2.CompositionLocals;
import app.core2.SettingsStore;
import app.instance.StateCollector;
import app.locals.BackgroundMediaPicker;
import app.locals.LocalKeyboardSettings;

import java.lang.invoke.VarHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class DimmedDialogKt {
    public static final void DimmedDialog(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer _composer, int flags, int kind) {
        // getClass() throws NullPointerException when onDismissRequest or content is null;
        // properties is not checked.
        onDismissRequest.getClass();
        content.getClass();
        Composer $composer = _composer.startRestartGroup(1017624867);
        int flags2;
        if ((flags & 6) == 0) {
            flags2 = ($composer.changedInstance(onDismissRequest) ? 4 : 2) | flags;
        } else {
            flags2 = flags;
        }
        // Bit 2 of kind marks properties as omitted. Its slot then gets 48 (binary 110 shifted by
        // 3), so it reads as static.
        int propertiesDefault = kind & 2;
        DialogProperties properties2 = properties;
        if (propertiesDefault != 0) {
            flags2 |= 48;
        } else if ((flags & 48) == 0) {
            flags2 |= $composer.changed(properties) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            flags2 |= $composer.changedInstance(content) ? 256 : 128;
        }
        // 147 keeps bit 0 and the 'same' bit of each of the three slots, and 146 means all three
        // are same. Example: if content changed, its slot holds 256 with bit 7 clear, so the body
        // runs.
        if ($composer.shouldExecute((flags2 & 147) != 146, flags2 & 1)) {
            if (propertiesDefault != 0) {
                properties2 = new DialogProperties(true, true, true);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1017624867, flags2, -1, "jr.brian.home.ui.components.dialog.DimmedDialog (DimmedDialog.kt:26)");
            }
            // consume reads the current value of the composition local and ties this call to it,
            // so a new value provided higher up recomposes it.
            BackgroundMediaPicker backdrop = (BackgroundMediaPicker) $composer.consume(LocalKeyboardSettings.local);
            // The State object itself goes into the content wrapper, so its value is read inside
            // the dialog content, not here.
            State isDarkModeEnabled = StateCollector.collectAsState(((SettingsStore) $composer.consume(CompositionLocals.localSettingsStore)).stateSource, $composer);
            ComposableContent2 dialogContent = new ComposableContent2(1);
            dialogContent.backdrop = backdrop;
            dialogContent.content = content;
            dialogContent.darkModeState = isDarkModeEnabled;
            VarHandle.storeStoreFence();
            // The slots for onDismissRequest (flags2 & 14) and properties (flags2 & 112) pass
            // through unchanged. The content slot is forced to 384, binary 110, because the
            // remembered lambda is treated as static.
            AndroidDialog_androidKt.Dialog(onDismissRequest, properties2, ComposableLambdaKt.rememberComposableLambda(382273324, true, dialogContent, $composer, 54), $composer, (flags2 & 14) | 384 | (flags2 & 112), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // The restart keeps properties2, the resolved default on the running path, along with the
        // original flags and kind.
        if (endRestartGroup != null) {
            ExtrasSectionLambda restart = new ExtrasSectionLambda(0);
            restart.onDismissRequest = onDismissRequest;
            restart.properties = properties2;
            restart.content = content;
            restart.flags = flags;
            restart.kind = kind;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restart);
        }
    }
}
