/*
 * Builds the spotlight settings group and its rows. SpotlightSettingsGroup wraps a content object
 * holding the store and the current state in a remembered composable lambda, and passes it with
 * the group title to SettingsRowsKt.SettingsGroup. SpotlightVisibleRow draws a toggle whose
 * callback is remembered from the store. SpotlightDetailsRow and SpotlightPreviewRow take their
 * value, a second flag and their action from the caller, and build their row modifier through
 * WallpaperReadability.disabledRowBacking. Every function gathers per-argument change bits, skips
 * when all report no change, and registers a restart object carrying its arguments.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import app.editor.JarnRowsKt;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.settings3.SpotlightPreview;
import app.ui.ComposableLambdaWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import layout.SizeModifiers;

import java.lang.invoke.VarHandle;

import brian.home.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import wallpaper.WallpaperReadability;

public abstract class SpotlightSettingsScreens {

    /**
     * Draws a full-width details toggle. z is the checked value, function1 receives toggles, and
     * z4 drives both the row backing and toggleRow's sixth argument.
     */
    public static final void SpotlightDetailsRow(boolean z, boolean z4, Function1 function1, Composer composer, int i) {
        int i4;
        Composer composerStartRestartGroup = composer.startRestartGroup(-689423440);
        // Each argument has a three-bit slot: z at bits 1–3 (4 changed, 2 same), z4 at bits 4–6
        // (32/16) and function1 at bits 7–9 (256/128). A slot the caller already filled is kept as
        // given.
        if ((i & 6) == 0) {
            i4 = i | (composerStartRestartGroup.changed(z) ? 4 : 2);
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composerStartRestartGroup.changed(z4) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i4 |= composerStartRestartGroup.changedInstance(function1) ? 256 : 128;
        }
        // 147 picks the force bit and each slot's low bit. 146 (2 + 16 + 128) means all three
        // slots report no change, the only case that skips.
        if (composerStartRestartGroup.shouldExecute((i4 & 147) != 146, i4 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-689423440, i4, -1, "com.example.calvivio.settings.SpotlightDetailsRow (JarnSpotlightSettings.kt:31)");
            }
            // Flags are re-based to toggleRow's argument order. z moves from bits 1–3 to 4–6 (<<
            // 3), function1 stays in bits 7–9, and z4 moves from bits 4–6 to 16–18 (<< 12) as the
            // sixth argument; for example, z4 changed, 32, becomes 131072. 1572864 is 3 << 19, for
            // the constant true in the seventh slot. disabledRowBacking receives z4 together with
            // its change bits (i4 & 112).
            JarnRowsKt.toggleRow(StringResources_androidKt.stringResource(R.string.calvivio_settings_spotlight_details, composerStartRestartGroup, 0), z, function1, WallpaperReadability.disabledRowBacking((i4 & 112) | 6, composerStartRestartGroup, SizeModifiers.fillWidth(Modifier.Companion, 1.0f), z4), StringResources_androidKt.stringResource(R.string.calvivio_settings_spotlight_details_hint, composerStartRestartGroup, 0), z4, true, null, composerStartRestartGroup, ((i4 << 3) & 112) | 1572864 | (i4 & 896) | ((i4 << 12) & 458752), 128);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object keeps z, z4, function1 and the caller's original flags i, not the
            // computed i4.
            SettingsRowLambda settingsRowLambda = new SettingsRowLambda(0);
            settingsRowLambda.enabled = z;
            settingsRowLambda.compact = z4;
            settingsRowLambda.content = function1;
            settingsRowLambda.changed = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(settingsRowLambda);
        }
    }

    /**
     * Same layout as SpotlightDetailsRow but as a value row. The label and hint come from the
     * SpotlightPreview constant, a click runs function0, and z shapes the backing and fills
     * valueRow's sixth argument.
     */
    public static final void SpotlightPreviewRow(SpotlightPreview spotlightPreviewKind, boolean z, Function0 function0, Composer composer, int i) {
        int i4;
        int i5;
        int i6;
        Composer composerStartRestartGroup = composer.startRestartGroup(-893967800);
        if ((i & 6) == 0) {
            i4 = i | (composerStartRestartGroup.changed(spotlightPreviewKind.ordinal()) ? 4 : 2);
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composerStartRestartGroup.changed(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i4 |= composerStartRestartGroup.changedInstance(function0) ? 256 : 128;
        }
        if (composerStartRestartGroup.shouldExecute((i4 & 147) != 146, i4 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-893967800, i4, -1, "com.example.calvivio.settings.SpotlightPreviewRow (JarnSpotlightSettings.kt:56)");
            }
            String strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_settings_spotlight_previews, composerStartRestartGroup, 0);
            // Ordinal 0 gives the video label and ordinal 1 the art label; other ordinals throw
            // NoWhenBranchMatchedException.
            switch (spotlightPreviewKind.ordinal()) {
                case 0:
                    i5 = R.string.calvivio_settings_spotlight_previews_video;
                    break;
                case 1:
                    i5 = R.string.calvivio_settings_spotlight_previews_art;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            String strStringResource2 = StringResources_androidKt.stringResource(i5, composerStartRestartGroup, 0);
            Modifier modifierDisabledRowBacking = WallpaperReadability.disabledRowBacking((i4 & 112) | 6, composerStartRestartGroup, SizeModifiers.fillWidth(Modifier.Companion, 1.0f), z);
            // The hint repeats the same ordinal mapping, so a new SpotlightPreview constant needs
            // a case in both switches.
            switch (spotlightPreviewKind.ordinal()) {
                case 0:
                    i6 = R.string.calvivio_settings_spotlight_previews_video_hint;
                    break;
                case 1:
                    i6 = R.string.calvivio_settings_spotlight_previews_art_hint;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // function0's bits already sit in bits 7–9, valueRow's third slot. z shifts from bits
            // 4–6 to 16–18 for the sixth argument, and 1572864 marks the constant true. The kind's
            // bits are not passed on because only resolved strings reach valueRow.
            JarnRowsKt.valueRow(strStringResource, strStringResource2, function0, modifierDisabledRowBacking, StringResources_androidKt.stringResource(i6, composerStartRestartGroup, 0), z, true, null, composerStartRestartGroup, (i4 & 896) | 1572864 | ((i4 << 12) & 458752), 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposableLambdaWrapper composableLambdaWrapper = new ComposableLambdaWrapper(6);
            composableLambdaWrapper.secondArg = spotlightPreviewKind;
            composableLambdaWrapper.boolArg = z;
            composableLambdaWrapper.firstArg = function0;
            composableLambdaWrapper.intArg = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composableLambdaWrapper);
        }
    }

    public static final void SpotlightSettingsGroup(SettingsStore settingsStore, SettingsState settingsState, Composer composer, int i) {
        int i4;
        // A null state fails here, before any group starts.
        settingsState.getClass();
        Composer composerStartRestartGroup = composer.startRestartGroup(2004286169);
        if ((i & 6) == 0) {
            // The store uses bit 3 and the state uses bit 6 of the flags to choose identity
            // (changedInstance) over equality (changed).
            i4 = i | (((i & 8) == 0 ? composerStartRestartGroup.changed(settingsStore) : composerStartRestartGroup.changedInstance(settingsStore)) ? 4 : 2);
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= ((i & 64) == 0 ? composerStartRestartGroup.changed(settingsState) : composerStartRestartGroup.changedInstance(settingsState)) ? 32 : 16;
        }
        // Skips only when both the store slot and the state slot report no change and no redraw is
        // forced.
        if (composerStartRestartGroup.shouldExecute((i4 & 19) != 18, i4 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2004286169, i4, -1, "com.example.calvivio.settings.SpotlightSettingsGroup (JarnSpotlightSettings.kt:17)");
            }
            // A new content object is built on every run with the current store and state.
            // rememberComposableLambda keeps one lambda instance under its key and swaps in this
            // block, so SettingsGroup receives a stable lambda that still sees the latest
            // arguments.
            SettingsGroupContent settingsGroupContent = new SettingsGroupContent(5);
            settingsGroupContent.viewModel = settingsStore;
            settingsGroupContent.settings = settingsState;
            VarHandle.storeStoreFence();
            // 48 fills the second slot, which holds the constant title resource.
            SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(279992105, true, settingsGroupContent, composerStartRestartGroup, 54), R.string.calvivio_settings_spotlight_title, composerStartRestartGroup, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            SwitchableComposeLambda switchableComposeLambda = new SwitchableComposeLambda(7);
            switchableComposeLambda.content = settingsStore;
            switchableComposeLambda.modifier = settingsState;
            switchableComposeLambda.changedFlags = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(switchableComposeLambda);
        }
    }

    /**
     * Draws the show-spotlight toggle with checked state z. Toggles go to a
     * SettingsToggleLambda(21) that is remembered from the store and rebuilt only when the store
     * changes.
     */
    public static final void SpotlightVisibleRow(SettingsStore settingsStore, boolean z, Composer composer, int i) {
        int i4;
        boolean z4;
        Object remembered;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1817205542);
        if ((i & 6) == 0) {
            i4 = i | (((i & 8) == 0 ? composerStartRestartGroup.changed(settingsStore) : composerStartRestartGroup.changedInstance(settingsStore)) ? 4 : 2);
        } else {
            i4 = i;
        }
        if ((i & 48) == 0) {
            i4 |= composerStartRestartGroup.changed(z) ? 32 : 16;
        }
        if (composerStartRestartGroup.shouldExecute((i4 & 19) != 18, i4 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1817205542, i4, -1, "com.example.calvivio.settings.SpotlightVisibleRow (JarnSpotlightSettings.kt:44)");
            }
            String strStringResource = StringResources_androidKt.stringResource(R.string.calvivio_settings_spotlight_show, composerStartRestartGroup, 0);
            // Rebuild the toggle callback only when the store argument changed.
            z4 = (i4 & 14) == 4 || ((i4 & 8) != 0 && composerStartRestartGroup.changedInstance(settingsStore));
            remembered = composerStartRestartGroup.rememberedValue();
            if (z4 || remembered == Composer.Companion.getEmpty()) {
                remembered = new SettingsToggleLambda(21);
                ((SettingsToggleLambda) remembered).state = settingsStore;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(remembered);
            }
            // z already sits in bits 4–6, toggleRow's second slot, so i4 & 112 passes it
            // unshifted; 3072 fills the modifier slot.
            JarnRowsKt.toggleRow(strStringResource, z, (Function1) remembered, SizeModifiers.fillWidth(Modifier.Companion, 1.0f), StringResources_androidKt.stringResource(R.string.calvivio_settings_spotlight_show_hint, composerStartRestartGroup, 0), false, false, null, composerStartRestartGroup, (i4 & 112) | 3072, 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object carries the store, z and the caller's original flags.
            ComposeDelegateLambda composeDelegateLambda = new ComposeDelegateLambda(7);
            composeDelegateLambda.state = settingsStore;
            composeDelegateLambda.enabled = z;
            composeDelegateLambda.changedFlags = i;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(composeDelegateLambda);
        }
    }
}
