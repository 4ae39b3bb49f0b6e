/*
 * Composable for the layout companion setting. It reads the store's tile settings as Compose state
 * and shows a full-width toggle row with title and hint strings, wired to a remembered toggle
 * lambda bound to the store. On exit it registers a restart lambda carrying the same store and
 * flags so Compose can rerun it.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import brian.home.R;
import app.editor.JarnRowsKt;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;

public abstract class LayoutCompanionRow {

    public static final void LayoutCompanionSetting(SettingsStore store, Composer $composer, int $changed) {
        Composer $composer3 = $composer.startRestartGroup(-397739456);
        int $dirty = $changed;
        // When the caller left the store's change bits unset, they are computed here: 4 if the
        // store changed, 2 if not, with bit 8 choosing an instance comparison instead.
        if (($changed & 6) == 0) {
            $dirty |= (($changed & 8) == 0 ? $composer3.changed(store) : $composer3.changedInstance(store)) ? 4 : 2;
        }
        // The body runs unless the dirty bits show the store unchanged; the low bit is passed
        // through as well.
        if (!$composer3.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            $composer3.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-397739456, $dirty, -1, "com.example.calvivio.settings.JarnLayoutCompanionSetting (JarnLayoutCompanionRow.kt:14)");
            }
            State settingState$delegate = SnapshotStateKt.collectAsState(store.getTileSettings(), null, $composer3, 0, 1);
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_settings_layout_companion, $composer3, 0);
            boolean enabled = ((SettingsState) settingState$delegate.getValue()).layoutCompanion;
            // The lambda is rebuilt when the store changes so it never keeps writing to an old
            // store; otherwise the one remembered from an earlier composition is reused.
            boolean invalid$iv = ($dirty & 14) == 4 || (($dirty & 8) != 0 && $composer3.changedInstance(store));
            Object rememberedValue = $composer3.rememberedValue();
            if (invalid$iv || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new SettingsToggleLambda(16);
                ((SettingsToggleLambda) rememberedValue).state = store;
                // The fence orders the write of the state field before the lambda is handed to the
                // composer.
                VarHandle.storeStoreFence();
                $composer3.updateRememberedValue(rememberedValue);
            }
            JarnRowsKt.toggleRow(stringResource, enabled, (Function1) rememberedValue, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), StringResources_androidKt.stringResource(R.string.calvivio_settings_layout_companion_hint, $composer3, 0), false, false, null, $composer3, 3072, 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = $composer3.endRestartGroup();
        // A null scope means no restart is registered; otherwise the lambda reruns this function
        // with the original changed flags.
        if (scope != null) {
            ScopeContentLambda scopeContentLambda = new ScopeContentLambda(2);
            scopeContentLambda.model = store;
            scopeContentLambda.changedFlags = $changed;
            VarHandle.storeStoreFence();
            scope.updateScope(scopeContentLambda);
        }
    }
}
