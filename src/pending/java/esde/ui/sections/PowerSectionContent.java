/*
 * Renders a power settings section from a PrefsState. It contains a persist-on-game-launch toggle,
 * then a block passed to AnimatedContentHost.animatedVisibility with that same flag, then a
 * power-events toggle. Each toggle gets a callback wrapper that is remembered in the composition
 * and rebuilt only when the matching function argument changes, so the toggles see a stable
 * instance across recompositions. The two remember reads are positional, so they must run in the
 * same order on every pass.
 */
package esde.ui.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import animation.AnimatedContentHost;

import app.core.ComposeLambda2;
import app.prefs.PrefsState;

import esde.ui.components.SettingsComponentsKt;

import kotlin.jvm.functions.Function1;

import jr.brian.home.R;

public abstract class PowerSectionContent {
    public static final void Content(final PrefsState prefs, final Function1 onPersistChanged, final Function1 onSecondaryAction, final Function1 onTertiaryAction, final Function1 onPowerEventsChanged, Composer $composer, final int $changed) {
        Composer $composer2 = $composer.startRestartGroup(1513335310);
        int $dirty;
        // There are five 3-bit slots. A slot the caller left uncertain is filled by comparing the
        // argument, which sets the different bit (4, 32, 256, 2048, 16384) or the same bit (2, 16,
        // 128, 1024, 8192).
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changedInstance(prefs) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(onPersistChanged) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changedInstance(onSecondaryAction) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(onTertiaryAction) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= $composer2.changedInstance(onPowerEventsChanged) ? 16384 : 8192;
        }
        // 9363 is the force bit plus the five same bits. When all arguments are unchanged and
        // there is no force, the result is exactly 9362, which lets shouldExecute skip the
        // section.
        if ($composer2.shouldExecute(($dirty & 9363) != 9362, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1513335310, $dirty, -1, "jr.brian.home.esde.ui.sections.PowerSectionContent (PowerSectionContent.kt:20)");
            }
            String strStringResource = StringResources_androidKt.stringResource(R.string.esde_settings_persist_on_game_launch, $composer2, 0);
            String strStringResource2 = StringResources_androidKt.stringResource(R.string.esde_settings_persist_on_game_launch_description, $composer2, 0);
            boolean z = prefs.persistOnGameLaunch;
            // This is true only when onPersistChanged's slot (mask 112) holds the different bit
            // 32, which forces a fresh wrapper below.
            boolean z2 = ($dirty & 112) == 32;
            Object value = $composer2.rememberedValue();
            // The empty sentinel marks the first composition. Otherwise the stored SectionLambda
            // is reused, which keeps the callback instance stable for toggleSettingWithIcon.
            if (z2 || value == Composer.Companion.getEmpty()) {
                SectionLambda persistLambda = new SectionLambda(4);
                value = persistLambda;
                persistLambda.callback = onPersistChanged;
                $composer2.updateRememberedValue(value);
            }
            // Changed mask 0 leaves every argument for the callee to compare, and default mask 112
            // sets bits 4 to 6, covering the false and the two null arguments.
            SettingsComponentsKt.toggleSettingWithIcon(strStringResource, strStringResource2, z, (Function1) value, false, null, null, $composer2, 0, 112);
            boolean z1 = prefs.persistOnGameLaunch;
            ComposeLambda2 content = new ComposeLambda2(6);
            content.state = prefs;
            content.callback = onSecondaryAction;
            content.otherCallback = onTertiaryAction;
            // 196608 is 3 shifted to bit 16, marking the content lambda in slot 5 as static.
            // Default mask 30 sets bits 1 to 4 for the four null arguments.
            AnimatedContentHost.animatedVisibility(z1, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(-700854218, true, content, $composer2, 54), $composer2, 196608, 30);
            String strStringResource3 = StringResources_androidKt.stringResource(R.string.esde_settings_power_events, $composer2, 0);
            String strStringResource4 = StringResources_androidKt.stringResource(R.string.esde_settings_power_events_description, $composer2, 0);
            boolean z3 = prefs.powerEventsEnabled;
            // This is the same test for onPowerEventsChanged: mask 57344 is its slot at bits 13 to
            // 15, and 16384 is its different bit.
            boolean z4 = ($dirty & 57344) == 16384;
            Object value2 = $composer2.rememberedValue();
            if (z4 || value2 == Composer.Companion.getEmpty()) {
                SectionLambda powerEventsLambda = new SectionLambda(5);
                value2 = powerEventsLambda;
                powerEventsLambda.callback = onPowerEventsChanged;
                $composer2.updateRememberedValue(value2);
            }
            SettingsComponentsKt.toggleSettingWithIcon(strStringResource3, strStringResource4, z3, (Function1) value2, false, null, null, $composer2, 0, 112);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = $composer2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart block captures all five arguments and the original $changed so that the
            // scope can replay this call.
            androidx.compose.runtime.internal.e_2 restart = new androidx.compose.runtime.internal.e_2(5);
            restart.d = prefs;
            restart.e = onPersistChanged;
            restart.f = onSecondaryAction;
            restart.g = onTertiaryAction;
            restart.h = onPowerEventsChanged;
            restart.c = $changed;
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }
}
