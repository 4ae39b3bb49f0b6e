/*
 * Shows the stick-mute toggle bound to a settings store. JarnStickMuteSetting gets the store for
 * the current Context and collects its tile settings as state. It passes the stickMute flag and a
 * remembered toggle lambda holding the store to JarnStickMuteRow, which draws a full-width
 * toggleRow with a title and a hint from string resources. When no store is found the setting
 * draws nothing. Both functions use restart groups, so they skip when inputs are unchanged and can
 * be rerun on their own.
 */
package app.audio;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.SizeKt;

import app.editor.JarnRowsKt;

import ui.frontend.ScreenSwitchLambda;

import brirevan.helpers.HomeUtils;

import java.lang.invoke.VarHandle;

import brian.home.R;

import kotlin.jvm.functions.Function1;

import app.settings2.SettingsToggleLambda;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;

import app.ui.ComposableDispatch;

public abstract class JarnStickMuteParts {

    public static final void JarnStickMuteRow(boolean muted, Function1 onChange, Composer composer, int changed) {
        int dirty;
        Composer restartGroup = composer.startRestartGroup(-2085859767);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.changed(muted) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.changedInstance(onChange) ? 32 : 16;
        }
        // 19 covers force bit 0 and the low bit of both slots; 18 means muted and onChange are
        // both unchanged and force is clear.
        if (restartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2085859767, dirty, -1, "com.example.calvivio.audio.JarnStickMuteRow (JarnStickMute.kt:86)");
            }
            // (dirty << 3) & 112 moves muted from slot 0 to toggleRow's slot 1. (dirty << 3) & 896
            // moves onChange from slot 1 to slot 2. 3072 marks the fixed full-width modifier in
            // slot 3 static.
            JarnRowsKt.toggleRow(StringResources_androidKt.stringResource(R.string.calvivio_audio_stick_mute, restartGroup, 0), muted, onChange, SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), StringResources_androidKt.stringResource(R.string.calvivio_audio_stick_mute_hint, restartGroup, 0), false, false, null, restartGroup, ((dirty << 3) & 112) | 3072 | ((dirty << 3) & 896), 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Variant 6 reruns this row with the same muted, onChange and caller flags.
            ComposableDispatch composableDispatch2 = new ComposableDispatch(6);
            composableDispatch2.flag = muted;
            composableDispatch2.block = onChange;
            composableDispatch2.changedFlags = changed;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(composableDispatch2);
        }
    }

    public static final void JarnStickMuteSetting(Composer composer, int changed) {
        Composer restartGroup = composer.startRestartGroup(-15350840);
        ScopeUpdateScope endRestartGroup;
        ScreenSwitchLambda screenSwitchLambda;
        // With no parameters, the body may skip whenever changed is 0; any set bit, including
        // force bit 0, runs it.
        if (restartGroup.shouldExecute(changed != 0, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-15350840, changed, -1, "com.example.calvivio.audio.JarnStickMuteSetting (JarnStickMute.kt:78)");
            }
            Context context = restartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean contextChanged = restartGroup.changed(context);
            Object rememberedValue = restartGroup.rememberedValue();
            // The store is looked up again only when the Context changes.
            if (contextChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = HomeUtils.getJarnLookStore(context);
                restartGroup.updateRememberedValue(rememberedValue);
            }
            SettingsStore store = (SettingsStore) rememberedValue;
            // With no store, the function still closes its trace and restart group before
            // returning, keeping the composer's groups balanced. The rerun lambda on this path is
            // variant 4, while the normal path uses 5.
            if (store == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                endRestartGroup = restartGroup.endRestartGroup();
                if (endRestartGroup != null) {
                    screenSwitchLambda = new ScreenSwitchLambda(4);
                    screenSwitchLambda.changedFlags = changed;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(screenSwitchLambda);
                    return;
                }
                return;
            }
            // collectAsState subscribes to the tile settings, so a change to the setting recomposes this
            // function.
            boolean muted = ((SettingsState) SnapshotStateKt.collectAsState(store.getTileSettings(), null, restartGroup, 0, 1).getValue()).stickMute;
            boolean storeChanged = restartGroup.changedInstance(store);
            Object rememberedValue2 = restartGroup.rememberedValue();
            // The toggle lambda holds the store and is rebuilt only when the store instance
            // changes. Otherwise the row receives the same onChange and can skip.
            if (storeChanged || rememberedValue2 == Composer.Companion.getEmpty()) {
                SettingsToggleLambda settingsToggleLambda = new SettingsToggleLambda(25);
                rememberedValue2 = settingsToggleLambda;
                settingsToggleLambda.state = store;
                VarHandle.storeStoreFence();
                restartGroup.updateRememberedValue(rememberedValue2);
            }
            // Flags 0 leave both slots uncertain, so JarnStickMuteRow compares muted and onChange
            // itself.
            JarnStickMuteRow(muted, (Function1) rememberedValue2, restartGroup, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartGroup.skipToGroupEnd();
        }
        endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        screenSwitchLambda = new ScreenSwitchLambda(5);
        screenSwitchLambda.changedFlags = changed;
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(screenSwitchLambda);
    }
}
