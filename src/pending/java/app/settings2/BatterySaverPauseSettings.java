/*
 * Shows the pause-on-battery-saver toggle and keeps it in step with stored settings.
 * PauseOnBatterySaverSetting collects the store's tile settings as Compose state and reads
 * pauseOnBatterySaver. It passes that value, with a remembered callback built from the store, to
 * PauseOnBatterySaverRow, which draws a full-width toggle row with a title and hint. A new
 * settings value from the store recomposes the setting and so redraws the row. Each function
 * registers a restart object that reruns it with its own arguments.
 */
package app.settings2;

import app.editor.JarnRowsKt;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.ui.ComposableDispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;

import layout.SizeModifiers;

import java.lang.invoke.VarHandle;

import brian.home.R;
import kotlin.jvm.functions.Function1;

public abstract class BatterySaverPauseSettings {

    public static final void PauseOnBatterySaverRow(boolean z, Function1 function1, Composer composer, int i) {
        int i4;
        ScopeUpdateScope scope;
        ComposableDispatch restartLambda;
        // Throws NullPointerException at once if no callback is given, before any group is
        // started.
        function1.getClass();
        Composer startRestartGroup = composer.startRestartGroup(798099142);
        if ((i & 6) == 0) {
            i4 = i | (startRestartGroup.changed(z) ? 4 : 2);
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= startRestartGroup.changedInstance(function1) ? 32 : 16;
        }
        // 19 keeps the force bit plus the low state bit of each slot. 18 means both the z slot and
        // the function1 slot report no change and no redraw was forced, which is the only case
        // where the body may be skipped.
        if (startRestartGroup.shouldExecute((i4 & 19) != 18, i4 & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(798099142, i4, -1, "com.example.calvivio.settings.JarnPauseOnBatterySaverRow (JarnPauseOnBatterySaverRow.kt:22)");
            }
            // Flag bits are moved to toggleRow's argument slots because z and function1 are its
            // second and third arguments. z's bits 1–3 shift by 3 into bits 4–6, and function1's
            // bits 4–6 shift into bits 7–9. For example, z changed gives 4, which becomes 32. 3072
            // sets both state bits of the fourth slot, which holds the full-width modifier.
            JarnRowsKt.toggleRow(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.calvivio_wallpaper_pause_battery_saver, startRestartGroup, 0), z, function1, SizeModifiers.fillWidth(Modifier.Companion, 1.0f), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.calvivio_wallpaper_pause_battery_saver_hint, startRestartGroup, 0), false, false, null, startRestartGroup, ((i4 << 3) & 112) | 3072 | ((i4 << 3) & 896), 224);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            restartLambda = new ComposableDispatch(3);
            restartLambda.flag = z;
            restartLambda.block = function1;
            restartLambda.changedFlags = i;
            VarHandle.storeStoreFence();
            scope.updateScope(restartLambda);
        }
    }

    public static final void PauseOnBatterySaverSetting(SettingsStore settingsStore, Composer composer, int i) {
        int i4;
        boolean z;
        Object remembered;
        Composer startRestartGroup;
        ScopeUpdateScope scope;
        ScopeContentLambda restartLambda;
        startRestartGroup = composer.startRestartGroup(814835574);
        if ((i & 6) == 0) {
            // With bit 3 clear the store is compared by equality through changed; with it set, by
            // identity through changedInstance. Either way, 4 means changed and 2 unchanged.
            i4 = i | (((i & 8) == 0 ? startRestartGroup.changed(settingsStore) : startRestartGroup.changedInstance(settingsStore)) ? 4 : 2);
        } else {
            i4 = i;
        }
        // There is only one slot here, so mask 3 covers the force bit and the low state bit, and a
        // result of 2 alone allows skipping.
        if (startRestartGroup.shouldExecute((i4 & 3) != 2, i4 & 1)) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(814835574, i4, -1, "com.example.calvivio.settings.JarnPauseOnBatterySaverSetting (JarnPauseOnBatterySaverRow.kt:13)");
            }
            // collectAsState subscribes to the store's tile settings, so each new settings value
            // recomposes this function and re-reads pauseOnBatterySaver.
            z = ((SettingsState) SnapshotStateKt.collectAsState(settingsStore.getTileSettings(), null, startRestartGroup, 0, 1).getValue()).pauseOnBatterySaver;
            // Rebuild the toggle callback only when the store argument changed.
            boolean changedInstance = (i4 & 14) == 4 || ((i4 & 8) != 0 && startRestartGroup.changedInstance(settingsStore));
            remembered = startRestartGroup.rememberedValue();
            if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                remembered = new SettingsToggleLambda(17);
                ((SettingsToggleLambda) remembered).state = settingsStore;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(remembered);
            }
            // Flags of 0 leave PauseOnBatterySaverRow to compare z and the callback itself.
            PauseOnBatterySaverRow(z, (Function1) remembered, startRestartGroup, 0);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        scope = startRestartGroup.endRestartGroup();
        if (scope != null) {
            restartLambda = new ScopeContentLambda(3);
            restartLambda.model = settingsStore;
            restartLambda.changedFlags = i;
            VarHandle.storeStoreFence();
            scope.updateScope(restartLambda);
        }
    }
}
