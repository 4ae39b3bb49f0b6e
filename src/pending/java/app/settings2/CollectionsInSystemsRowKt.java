/*
 * A composable that draws a single toggle row through JarnRowsKt.toggleRow, with a title and a
 * hint text taken from string resources. The hint resource is chosen from the active theme. The
 * checked-change callback is a SettingsToggleLambda bound to the view model. It is kept in the
 * composer's remembered slot and rebuilt only when the view model is reported changed. When the
 * restart group ends, a ComposeDelegateLambda is registered so the function can be re-run later
 * with the same arguments and the original $changed.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.bridge.AppHelpers;
import app.filecache.JarnThemeEntry;
import app.settings3.SettingsStore;
import app.theme5.Lanes;
import app.theme5.SyncStatus;
import app.theme5.ViewSpec;
import app.editor.JarnRowsKt;
import layout.SizeModifiers;
import kotlin.jvm.functions.Function1;
import brian.home.R;

public abstract class CollectionsInSystemsRowKt {
    public static final void CollectionsInSystemsRow(SettingsStore viewModel, boolean enabled, Composer composer, int $changed) {
        ViewSpec sysRoot;
        Composer $composer;
        Composer $composer2 = composer.startRestartGroup(-1513393963);
        int $dirty = $changed;
        // Bits 1 to 3 of $changed describe viewModel. When they are 0, the value is compared here,
        // and bit 8 chooses an identity comparison (changedInstance) over changed. The result is
        // recorded as 4 for different or 2 for same.
        if (($changed & 6) == 0) {
            $dirty |= (($changed & 8) == 0 ? $composer2.changed(viewModel) : $composer2.changedInstance(viewModel)) ? 4 : 2;
        }
        // enabled uses the next 3-bit slot (mask 48), so 32 means changed and 16 means unchanged.
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changed(enabled) ? 32 : 16;
        }
        // If both arguments are reported unchanged (2 | 16 = 18) and bit 0 is clear, the composer
        // may skip the body and keep the previous output.
        if ($composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1513393963, $dirty, -1, "com.example.calvivio.settings.CollectionsInSystemsRow (JarnCollectionsInSystemsRow.kt:14)");
            }
            JarnThemeEntry entry = AppHelpers.rememberActiveTheme($composer2).systems;
            boolean isJarn = false;
            // The hint is shown unless the theme comes from ES-DE or its systems view is built from lanes
            if (!entry.getFromEsde() && ((sysRoot = entry.findSystemEntry(SyncStatus.Systems)) == null || !(sysRoot.primary instanceof Lanes))) {
                isJarn = true;
            }
            // Worked case: a theme imported from ES-DE leaves isJarn false, so the unsupported
            // text is picked without findSystemEntry being called, because the && short-circuits.
            int textRes = isJarn ? R.string.calvivio_settings_collections_in_systems_hint : R.string.calvivio_settings_collections_in_systems_unsupported;
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_settings_collections_in_systems, $composer2, 0);
            Modifier fillMaxWidth = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f);
            // ($dirty & 14) == 4 means viewModel was marked different. When bit 8 is set, the
            // instance is compared again. Either way, a new callback is built so it never keeps
            // hold of an old view model.
            boolean viewModelChanged = (($dirty & 14) == 4) || (($dirty & 8) != 0 && $composer2.changedInstance(viewModel));
            Object it$iv = $composer2.rememberedValue();
            // Reuse the stored callback unless the slot is still empty, which happens on first
            // composition.
            if (!viewModelChanged && it$iv != Composer.Companion.getEmpty()) {
                $composer = $composer2;
            } else {
                SettingsToggleLambda toggle = new SettingsToggleLambda(1);
                toggle.state = viewModel;
                it$iv = toggle;
                $composer = $composer2;
                $composer.updateRememberedValue(it$iv);
            }
            Function1 onCheckedChange = (Function1) it$iv;
            // $dirty & 112 passes enabled's change bits on unchanged because enabled is also the
            // second argument here. 3072 puts 0b011 into the fourth slot, marking the modifier as
            // static.
            JarnRowsKt.toggleRow(stringResource, enabled, onCheckedChange, fillMaxWidth, StringResources_androidKt.stringResource(textRes, $composer, 0), false, false, null, $composer, ($dirty & 112) | 3072, 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        // If a restart scope is returned, it is given a lambda holding the original arguments so
        // this row can be recomposed on its own.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            ComposeDelegateLambda restart = new ComposeDelegateLambda(1);
            restart.state = viewModel;
            restart.enabled = enabled;
            restart.changedFlags = $changed;
            endRestartGroup.updateScope(restart);
        }
    }
}
