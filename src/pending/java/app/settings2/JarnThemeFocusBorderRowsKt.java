/*
 * Builds the per-key focus border settings. focusBorderSettings gets the settings store from the
 * current Context and reads the system and game opt-out sets for the key. It passes two booleans
 * and two toggle callbacks to focusBorderRows, which draws one focusBorderRow per border. Each
 * function wraps its work in a restart group, skips it when every input is unchanged, and
 * registers a lambda that re-calls it with the same arguments. Changed masks keep three bits per
 * parameter, in parameter order.
 */
package app.settings2;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import brian.home.R;

import brirevan.helpers.HomeUtils;
import app.editor.JarnRowsKt;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.ui.ScreenContentLambda6;

import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SizeKt;

public abstract class JarnThemeFocusBorderRowsKt {
    /**
     * Each parameter has a three-bit slot in changed, with masks 6, 48, 384 and 3072. An empty
     * slot is filled by asking the composer: 4/2, 32/16, 256/128 or 2048/1024 for changed/same.
     * For example, changed 0 with only checked differing gives dirty 2 + 16 + 256 + 1024 = 1298.
     */
    public static final void focusBorderRow(final int labelRes, final int hintRes, final boolean checked, final Function1 onCheckedChange, Composer composer, final int changed) {
        int dirty;
        Composer composerStartRestartGroup = composer.startRestartGroup(896800643);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(labelRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(hintRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changed(checked) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onCheckedChange) ? 2048 : 1024;
        }
        // 1171 selects bit 0 and the low bit of each slot. The body is skipped only when the
        // result is 1170, meaning every slot is same and bit 0 is clear. For 1298 the result is
        // 1042, so the body runs.
        if (composerStartRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(896800643, dirty, -1, "com.example.calvivio.settings.FocusBorderRow (JarnThemeFocusBorderRows.kt:41)");
            }
            // The label slot (dirty & 14) goes to the first stringResource, and the hint slot is
            // shifted down into bits 1–3 for the second. checked and onCheckedChange move three
            // bits down to toggleRow's slots 112 and 896. 3072 fills the slot of the fixed
            // fillMaxWidth modifier, and 224 sets the defaults bits for arguments 5 to 7.
            JarnRowsKt.toggleRow(StringResources_androidKt.stringResource(labelRes, composerStartRestartGroup, dirty & 14), checked, onCheckedChange, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), StringResources_androidKt.stringResource(hintRes, composerStartRestartGroup, (dirty >> 3) & 14), false, false, null, composerStartRestartGroup, ((dirty >> 3) & 112) | 3072 | ((dirty >> 3) & 896), 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        // This must pair with startRestartGroup above. A null scope gets no restart lambda.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // ThemeLambda kind 1 re-calls focusBorderRow from these fields. The fence orders the
            // field stores before the lambda is handed to the scope.
            final ThemeLambda themeLambda = new ThemeLambda(1);
            themeLambda.labelRes = labelRes;
            themeLambda.hintRes = hintRes;
            themeLambda.selected = checked;
            themeLambda.content = onCheckedChange;
            themeLambda.flags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(themeLambda);
        }
    }

    public static final void focusBorderRows(final boolean systemBorder, final boolean gameBorder, final Function1 onSystemBorderChange, final Function1 onGameBorderChange, Composer composer, final int changed) {
        int dirty;
        // Both callbacks are null-checked before any group is started.
        onSystemBorderChange.getClass();
        onGameBorderChange.getClass();
        Composer composerStartRestartGroup = composer.startRestartGroup(644252239);
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changed(systemBorder) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(gameBorder) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onSystemBorderChange) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onGameBorderChange) ? 2048 : 1024;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(644252239, dirty, -1, "com.example.calvivio.settings.JarnThemeFocusBorderRows (JarnThemeFocusBorderRows.kt:35)");
            }
            // Slots are remapped to focusBorderRow's order. For the first row, the systemBorder
            // slot moves up six bits to 896 and the onSystemBorderChange slot moves up three to
            // 7168. For the second row, the gameBorder slot (112) moves up three to 896, and
            // onGameBorderChange already sits at 7168. The label and hint slots stay 0, so each
            // row compares its resource ids itself.
            int shifted = dirty << 3;
            focusBorderRow(R.string.calvivio_theme_system_focus_border, R.string.calvivio_theme_system_focus_border_hint, systemBorder, onSystemBorderChange, composerStartRestartGroup, ((dirty << 6) & 896) | (shifted & 7168));
            focusBorderRow(R.string.calvivio_theme_game_focus_border, R.string.calvivio_theme_game_focus_border_hint, gameBorder, onGameBorderChange, composerStartRestartGroup, (shifted & 896) | (dirty & 7168));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // isFavorite and isLoading hold systemBorder and gameBorder, and callback and modifier
            // hold the two change handlers.
            final ComposeLambdaMulti composeLambdaMulti = new ComposeLambdaMulti(0);
            composeLambdaMulti.isFavorite = systemBorder;
            composeLambdaMulti.isLoading = gameBorder;
            composeLambdaMulti.callback = onSystemBorderChange;
            composeLambdaMulti.modifier = onGameBorderChange;
            composeLambdaMulti.changedFlags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composeLambdaMulti);
        }
    }

    /**
     * Entry point for one key. key comes after composer and changed, and only the slot of key
     * (mask 6) is tracked in dirty. When no store is found, nothing is drawn.
     */
    public static final void focusBorderSettings(Composer composer, final int changed, final String key) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-267025792);
        int dirty = (changed & 6) == 0 ? (composerStartRestartGroup.changed(key) ? 4 : 2) | changed : changed;
        // 3 selects bit 0 and the low bit of the key slot, so the body is skipped only when key
        // compared same (2) and bit 0 is clear.
        if (!composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-267025792, dirty, -1, "com.example.calvivio.settings.JarnThemeFocusBorderSettings (JarnThemeFocusBorderRows.kt:17)");
            }
            Object objConsume = composerStartRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The store is remembered per Context: getJarnLookStore runs on the first composition
            // and again only when the Context changes.
            boolean zChanged = composerStartRestartGroup.changed(objConsume);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = HomeUtils.getJarnLookStore((Context) objConsume);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            SettingsStore settingsStore = (SettingsStore) objRememberedValue;
            // With no store, this path ends the trace and the restart group itself, because the
            // return skips the shared closing code at the end.
            if (settingsStore == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
                if (scopeUpdateScopeEndRestartGroup != null) {
                    // Kind 21 is registered on this path and kind 22 on the normal path; both get
                    // the key and the caller's changed.
                    final ScreenContentLambda6 screenContentLambda = new ScreenContentLambda6(21);
                    screenContentLambda.text = key;
                    screenContentLambda.changed = changed;
                    VarHandle.storeStoreFence();
                    scopeUpdateScopeEndRestartGroup.updateScope(screenContentLambda);
                }
                return;
            }
            State stateCollectAsState = SnapshotStateKt.collectAsState(settingsStore.getTileSettings(), null, composerStartRestartGroup, 0, 1);
            // A border is on unless the key is listed in its opt-out set.
            boolean systemBorder = !((SettingsState) stateCollectAsState.getValue()).systemFocusBorderOff.contains(key);
            // Example: a key listed only in gameFocusBorderOff gives systemBorder true and
            // gameBorder false.
            boolean gameBorder = !((SettingsState) stateCollectAsState.getValue()).gameFocusBorderOff.contains(key);
            boolean zChanged2 = composerStartRestartGroup.changedInstance(settingsStore);
            // keyFlags == 4 means key compared as changed, so both callbacks are rebuilt for a new
            // key as well as for a new store instance.
            int keyFlags = dirty & 14;
            boolean zChanged3 = zChanged2 | (keyFlags == 4);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (zChanged3 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                // Kind 0 serves as the system border handler and kind 1 as the game one; each
                // captures the store and the key.
                final SettingToggleCallback settingToggleCallback = new SettingToggleCallback(0);
                objRememberedValue2 = settingToggleCallback;
                settingToggleCallback.viewModel = settingsStore;
                settingToggleCallback.key = key;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function1 onSystemBorderChange = (Function1) objRememberedValue2;
            boolean zChangedInstance = composerStartRestartGroup.changedInstance(settingsStore) | (keyFlags == 4);
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (zChangedInstance || objRememberedValue3 == Composer.Companion.getEmpty()) {
                final SettingToggleCallback settingToggleCallback2 = new SettingToggleCallback(1);
                objRememberedValue3 = settingToggleCallback2;
                settingToggleCallback2.viewModel = settingsStore;
                settingToggleCallback2.key = key;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            // Passing changed 0 makes focusBorderRows compare all four inputs itself.
            focusBorderRows(systemBorder, gameBorder, onSystemBorderChange, (Function1) objRememberedValue3, composerStartRestartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final ScreenContentLambda6 screenContentLambda = new ScreenContentLambda6(22);
            screenContentLambda.text = key;
            screenContentLambda.changed = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(screenContentLambda);
        }
    }
}
