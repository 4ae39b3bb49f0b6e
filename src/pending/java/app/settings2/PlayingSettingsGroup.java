/*
 * Composable settings rows for the playing screen, each bound to a SettingsStore.
 * PlayingScreenGroup puts a SettingsGroupContent body holding the store and the current state
 * inside a titled settings group; each row function draws one value or toggle row. Every function
 * has the same shape. It compares its arguments with the last composition to build a changed mask,
 * and skips the body when nothing changed. It reuses a remembered action until the inputs that
 * action captures change. Last, it registers a restart lambda carrying the same arguments so that
 * function can be run again on its own.
 */
package app.settings2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import actions.StoreUpdateLambda;
import app.animation3.LayoutModifiers;
import app.nodes.ComposeHelpers;
import app.editor.JarnRowsKt;
import app.settings3.PlayingDim;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.ui.ComposableLambdaWrapper;
import deck.NowPlayingPartsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import brian.home.R;
import layout.SizeModifiers;

public abstract class PlayingSettingsGroup {
    /**
     * Shows the dim timeout as a value row. A click runs StoreUpdateLambda id 20, which captures
     * the store and the chosen option.
     */
    public static final void PlayingDimRow(final SettingsStore settingsStore, final PlayingDim dimOption, final boolean enabled, Composer composer, final int flags) {
        Composer composer1 = composer.startRestartGroup(1689528548);
        int i;
        // Each parameter owns a three-bit slot in flags. A zero slot means the caller did not say
        // whether that argument changed, so the composer is asked and 4 (changed) or 2 (same) is
        // recorded. Bit 8 switches the store check from equals to instance comparison.
        if ((flags & 6) == 0) {
            i = (((flags & 8) == 0 ? composer1.changed(settingsStore) : composer1.changedInstance(settingsStore)) ? 4 : 2) | flags;
        } else {
            i = flags;
        }
        if ((flags & 48) == 0) {
            // The option is compared by its ordinal, not by the object.
            i |= composer1.changed(dimOption.ordinal()) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            i |= composer1.changed(enabled) ? 256 : 128;
        }
        // 147 masks the three "same" bits plus bit 1. With every argument unchanged the result is
        // 2|16|128 = 146, and the composer may skip the body.
        if (composer1.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1689528548, i, -1, "jr.brian.calvivio.settings.PlayingDimRow (JarnPlayingSettingsGroup.kt:51)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_settings_playing_dim, composer1, 0);
            Integer seconds = dimOption.seconds;
            float f = NowPlayingPartsKt.getCoverSize_D9Ej5fM();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-35186697, 0, -1, "jr.brian.calvivio.deck.nowPlayingDimLabel (NowPlayingParts.kt:254)");
            }
            String stringResource2;
            // A null seconds value selects the never label. Values under 60 are shown as seconds
            // and the rest as whole minutes.
            if (seconds == null) {
                stringResource2 = ComposeHelpers.groupedStringResource(composer1, 545325088, R.string.calvivio_dim_never, composer1, 0);
            } else if (seconds.intValue() < 60) {
                composer1.startReplaceGroup(545327099);
                stringResource2 = StringResources_androidKt.pluralStringResource(R.plurals.calvivio_dim_seconds, seconds.intValue(), new Object[]{seconds}, composer1, 0);
                composer1.endReplaceGroup();
            } else {
                composer1.startReplaceGroup(545329701);
                // Integer division drops leftover seconds: 90 shows as 1 minute and 150 as 2
                // minutes. The count also picks the plural form.
                stringResource2 = StringResources_androidKt.pluralStringResource(R.plurals.calvivio_dim_minutes, seconds.intValue() / 60, new Object[]{Integer.valueOf(seconds.intValue() / 60)}, composer1, 0);
                composer1.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The click action is rebuilt when either the store or the dim option changed
            int invalid = ((i & 14) != 4 && ((i & 8) == 0 || !composer1.changedInstance(settingsStore)) ? 0 : 1)
                    | ((i & 112) != 32 ? 0 : 1);
            Object remembered = composer1.rememberedValue();
            // When neither input changed and a value is already stored, the earlier lambda is
            // reused, so valueRow receives the same instance as before.
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                StoreUpdateLambda action = new StoreUpdateLambda(20);
                remembered = action;
                action.first = settingsStore;
                action.second = dimOption;
                // The fence orders the field writes before the lambda is published through the
                // composer, so any later reader sees the captured store and option.
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(remembered);
            }
            // (i << 9) & 458752 moves the enabled slot (bits 7 to 9) into bits 16 to 18, the slot
            // of valueRow's sixth argument, which is enabled.
            JarnRowsKt.valueRow(stringResource, stringResource2, (Function0) remembered, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), null, enabled, true, null, composer1, (i << 9) & 458752 | 1575936, 400);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Every input was unchanged, so the output from the previous composition is kept.
            composer1.skipToGroupEnd();
        }
        // A non-null scope means this function can be recomposed by itself. The restart lambda
        // keeps the original arguments and flags so the same call can be repeated.
        ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            ComposableLambdaWrapper restartLambda = new ComposableLambdaWrapper(5);
            restartLambda.firstArg = settingsStore;
            restartLambda.secondArg = dimOption;
            restartLambda.boolArg = enabled;
            restartLambda.intArg = flags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }

    /**
     * getClass() makes a null state fail before any group starts. The store and state then go into
     * SettingsGroupContent id 4, which becomes the body of a settings group under the playing
     * title.
     */
    public static final void PlayingScreenGroup(final SettingsStore viewModel, final SettingsState settingsState, Composer composer, final int flags) {
        settingsState.getClass();
        Composer composer1 = composer.startRestartGroup(1027939693);
        int i;
        if ((flags & 6) == 0) {
            i = (((flags & 8) == 0 ? composer1.changed(viewModel) : composer1.changedInstance(viewModel)) ? 4 : 2) | flags;
        } else {
            i = flags;
        }
        if ((flags & 48) == 0) {
            i |= ((flags & 64) == 0 ? composer1.changed(settingsState) : composer1.changedInstance(settingsState)) ? 32 : 16;
        }
        // Only two parameter slots exist here, so the mask is 19. A value of 2|16 = 18 means both
        // arguments were unchanged.
        if (composer1.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1027939693, i, -1, "jr.brian.calvivio.settings.PlayingScreenGroup (JarnPlayingSettingsGroup.kt:16)");
            }
            SettingsGroupContent content = new SettingsGroupContent(4);
            content.viewModel = viewModel;
            content.settings = settingsState;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda under its key and swaps in the new
            // content, so the group body keeps its identity between passes.
            SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(-2075724003, true, content, composer1, 54), R.string.calvivio_settings_playing_title, composer1, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda carries the store in its content field and the state in its
            // modifier field, together with the original flags.
            SwitchableComposeLambda restartLambda = new SwitchableComposeLambda(6);
            restartLambda.content = viewModel;
            restartLambda.modifier = settingsState;
            restartLambda.changedFlags = flags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }

    /**
     * Toggle row whose change callback is SettingsToggleLambda id 18 bound to the store, with the
     * off hint shown under the label.
     */
    public static final void PlayingScreenOffRow(final SettingsStore viewModel, final boolean state, Composer composer, final int flags) {
        Composer composer1 = composer.startRestartGroup(-2037662042);
        int i;
        if ((flags & 6) == 0) {
            i = (((flags & 8) == 0 ? composer1.changed(viewModel) : composer1.changedInstance(viewModel)) ? 4 : 2) | flags;
        } else {
            i = flags;
        }
        if ((flags & 48) == 0) {
            i |= composer1.changed(state) ? 32 : 16;
        }
        if (composer1.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2037662042, i, -1, "jr.brian.calvivio.settings.PlayingScreenOffRow (JarnPlayingSettingsGroup.kt:40)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_settings_playing_off, composer1, 0);
            // Only the store decides whether the toggle lambda is rebuilt. The checked state is
            // passed straight to toggleRow on every pass.
            int invalid = (i & 14) != 4 && ((i & 8) == 0 || !composer1.changedInstance(viewModel)) ? 0 : 1;
            Object remembered = composer1.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                SettingsToggleLambda action = new SettingsToggleLambda(18);
                remembered = action;
                action.state = viewModel;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(remembered);
            }
            // state is the second argument in both this function and toggleRow, so i & 112
            // forwards its slot without a shift.
            JarnRowsKt.toggleRow(stringResource, state, (Function1) remembered, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), StringResources_androidKt.stringResource(R.string.calvivio_settings_playing_off_hint, composer1, 0), false, false, null, composer1, (i & 112) | 3072, 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            ComposeDelegateLambda restartLambda = new ComposeDelegateLambda(5);
            restartLambda.state = viewModel;
            restartLambda.enabled = state;
            restartLambda.changedFlags = flags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }

    /**
     * Same shape as PlayingScreenOffRow, but with the show label and hint and SettingsToggleLambda
     * id 19 as the callback.
     */
    public static final void PlayingScreenRow(final SettingsStore viewModel, final boolean state, Composer composer, final int flags) {
        Composer composer1 = composer.startRestartGroup(1492838895);
        int i;
        if ((flags & 6) == 0) {
            i = (((flags & 8) == 0 ? composer1.changed(viewModel) : composer1.changedInstance(viewModel)) ? 4 : 2) | flags;
        } else {
            i = flags;
        }
        if ((flags & 48) == 0) {
            i |= composer1.changed(state) ? 32 : 16;
        }
        if (composer1.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1492838895, i, -1, "jr.brian.calvivio.settings.PlayingScreenRow (JarnPlayingSettingsGroup.kt:25)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_settings_playing_show, composer1, 0);
            int invalid = (i & 14) != 4 && ((i & 8) == 0 || !composer1.changedInstance(viewModel)) ? 0 : 1;
            Object remembered = composer1.rememberedValue();
            if (invalid != 0 || remembered == Composer.Companion.getEmpty()) {
                SettingsToggleLambda action = new SettingsToggleLambda(19);
                remembered = action;
                action.state = viewModel;
                VarHandle.storeStoreFence();
                composer1.updateRememberedValue(remembered);
            }
            JarnRowsKt.toggleRow(stringResource, state, (Function1) remembered, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), StringResources_androidKt.stringResource(R.string.calvivio_settings_playing_show_hint, composer1, 0), false, false, null, composer1, (i & 112) | 3072, 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // ComposeDelegateLambda id 6 is this row's restart entry; PlayingScreenOffRow
            // registers id 5 with the same fields.
            ComposeDelegateLambda restartLambda = new ComposeDelegateLambda(6);
            restartLambda.state = viewModel;
            restartLambda.enabled = state;
            restartLambda.changedFlags = flags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }
}
