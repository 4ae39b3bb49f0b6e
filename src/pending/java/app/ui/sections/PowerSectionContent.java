/*
 * Renders the power settings section in three parts: a toggle bound to prefs.persistOnGameLaunch,
 * an animated block that is visible only while that flag is on, and a toggle bound to
 * prefs.powerEventsEnabled. Toggle callbacks are wrapped in remembered LambdaDispatcher and
 * ActionMapper adapters, and each wrapper is rebuilt only when its callback changes. The body is
 * skipped when the dirty bitmask shows that no argument changed. On exit, a restart lambda holding
 * every argument is registered.
 */
package app.ui.sections;

import app.ui.ComposeLambda9;
import app.ui.ComposeContentLambda3;

import app.prefs.PrefsState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import brian.home.R;

import esde.ui.components.SettingsComponents;

import kotlin.jvm.functions.Function1;

import androidx.compose.animation.AnimatedVisibilityKt;

public abstract class PowerSectionContent {
    public static final void content(PrefsState prefs, Function1 onPersistOnGameLaunchChanged, Function1 onFirstExtraAction, Function1 onSecondExtraAction, Function1 onPowerEventsChanged, Composer composer, int changed) {
        int i;
        int i2;
        // Every parameter is null-checked before the composition group opens.
        prefs.getClass();
        onPersistOnGameLaunchChanged.getClass();
        onFirstExtraAction.getClass();
        onSecondExtraAction.getClass();
        onPowerEventsChanged.getClass();
        Composer startRestartGroup = composer.startRestartGroup(1513335310);
        int i3;
        // Like the callbacks, prefs is compared by identity through changedInstance rather than by
        // equality.
        if ((changed & 6) == 0) {
            i3 = changed | (startRestartGroup.changedInstance(prefs) ? 4 : 2);
        } else {
            i3 = changed;
        }
        if ((changed & 48) == 0) {
            if (startRestartGroup.changedInstance(onPersistOnGameLaunchChanged)) {
                i2 = 32;
            } else {
                i2 = 16;
            }
            i3 |= i2;
        }
        if ((changed & 384) == 0) {
            if (startRestartGroup.changedInstance(onFirstExtraAction)) {
                i3 |= 256;
            } else {
                i3 |= 128;
            }
        }
        if ((changed & 3072) == 0) {
            if (startRestartGroup.changedInstance(onSecondExtraAction)) {
                i3 |= 2048;
            } else {
                i3 |= 1024;
            }
        }
        int i4 = i3;
        if ((changed & 24576) == 0) {
            if (startRestartGroup.changedInstance(onPowerEventsChanged)) {
                i = 16384;
            } else {
                i = 8192;
            }
            i4 = i3 | i;
        }
        // With five slots, the all-unchanged pattern is 9362. For example, a new
        // onPowerEventsChanged instance sets 16384 instead of 8192 in slot 4, so the masked value
        // loses 8192 and the body runs.
        if (startRestartGroup.shouldExecute((i4 & 9363) != 9362, i4 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1513335310, i4, -1, "com.example.home.esde.ui.sections.PowerSectionContent (PowerSectionContent.kt:20)");
            }
            String persistTitle = StringResources_androidKt.stringResource(R.string.esde_settings_persist_on_game_launch, startRestartGroup, 0);
            String persistDescription = StringResources_androidKt.stringResource(R.string.esde_settings_persist_on_game_launch_description, startRestartGroup, 0);
            boolean persistOnGameLaunch = prefs.persistOnGameLaunch;
            // Slot 1 (mask 112) holding 32 means onPersistOnGameLaunchChanged is a new instance.
            boolean persistCallbackChanged = (i4 & 112) == 32;
            Object persistRemembered = startRestartGroup.rememberedValue();
            if (persistCallbackChanged || persistRemembered == Composer.Companion.getEmpty()) {
                // Selector 29 has no explicit branch in LambdaDispatcher, so it falls to the
                // default branch, which forwards the toggled Boolean to the callback.
                LambdaDispatcher dispatcher = new LambdaDispatcher(29);
                persistRemembered = dispatcher;
                dispatcher.callback = onPersistOnGameLaunchChanged;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(persistRemembered);
            }
            // Changed flags of 0 make the toggle check its own arguments instead of relying on
            // this function's dirty bits.
            SettingsComponents.iconToggleSetting(persistTitle, persistDescription, persistOnGameLaunch, (Function1) persistRemembered, false, null, null, null, startRestartGroup, 0, 240);
            boolean z = prefs.persistOnGameLaunch;
            // The content lambda captures prefs and the two extra-action callbacks and is built on
            // every run of this body. rememberComposableLambda keeps one composable instance under
            // its fixed key and updates it with this lambda.
            ComposeLambda9 composeLambda9 = new ComposeLambda9(24);
            composeLambda9.capturedFirst = prefs;
            composeLambda9.capturedSecond = onFirstExtraAction;
            composeLambda9.capturedThird = onSecondExtraAction;
            VarHandle.storeStoreFence();
            // Visibility follows persistOnGameLaunch, so the content block animates in and out
            // with the first toggle. Mask 30 leaves the four null arguments at their defaults.
            AnimatedVisibilityKt.AnimatedVisibility(z, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-700854218, true, composeLambda9, startRestartGroup, 54), startRestartGroup, 196608, 30);
            String strStringResource = StringResources_androidKt.stringResource(R.string.esde_settings_power_events, startRestartGroup, 0);
            String strStringResource2 = StringResources_androidKt.stringResource(R.string.esde_settings_power_events_description, startRestartGroup, 0);
            boolean z2 = prefs.powerEventsEnabled;
            // Slot 4 (mask 57344) holding 16384 means onPowerEventsChanged is a new instance. This
            // wrapper takes the remembered slot after the persist wrapper, so the order of these
            // two remember calls must stay fixed.
            boolean powerCallbackChanged = (i4 & 57344) == 16384;
            Object objRememberedValue = startRestartGroup.rememberedValue();
            if (powerCallbackChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                // ActionMapper selector 0 forwards the Boolean unchanged.
                ActionMapper actionMapper = new ActionMapper(0);
                objRememberedValue = actionMapper;
                actionMapper.callback = onPowerEventsChanged;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(objRememberedValue);
            }
            SettingsComponents.iconToggleSetting(strStringResource, strStringResource2, z2, (Function1) objRememberedValue, false, null, null, null, startRestartGroup, 0, 240);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart lambda stores all five arguments and the caller's original changed
            // flags, not the computed dirty bits, so change state is worked out again on restart.
            ComposeContentLambda3 composeContentLambda3 = new ComposeContentLambda3(19);
            composeContentLambda3.capture1 = prefs;
            composeContentLambda3.capture2 = onPersistOnGameLaunchChanged;
            composeContentLambda3.capture3 = onFirstExtraAction;
            composeContentLambda3.capture4 = onSecondExtraAction;
            composeContentLambda3.capture5 = onPowerEventsChanged;
            composeContentLambda3.changedBits = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composeContentLambda3);
        }
    }
}
