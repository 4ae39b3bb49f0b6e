/*
 * Builds the continue-playing settings row. jarnContinuePlayingSetting reads the continuePlaying
 * mode from the store's tile settings as Compose state, remembers a callback bound to the store,
 * and passes both to jarnContinuePlayingRow. The row maps the mode's ordinal to a value label and
 * a hint string and hands them, with the callback, to valueRow at full width. Each function wraps
 * its work in a restart group, may skip when its inputs are unchanged, and registers a lambda that
 * reruns it with the same arguments.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.editor.JarnRowsKt;
import app.settings3.ContinuePlaying;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function0;
import brian.home.R;
import search.ComposeLambda;

public abstract class ContinuePlayingSettings {
    public static final void jarnContinuePlayingRow(final ContinuePlaying state, final Function0 onAction, Composer composer, final int changedFlags) {
        // These getClass calls serve as null checks, so a null state or onAction throws
        // NullPointerException.
        state.getClass();
        onAction.getClass();
        Composer composer2 = composer.startRestartGroup(603470617);
        int $dirty;
        // Mask 6 holds the state's change status; when the caller sent none, the ordinal is
        // compared, giving 4 if it changed or 2 if it is the same.
        if ((changedFlags & 6) == 0) {
            $dirty = (composer2.changed(state.ordinal()) ? 4 : 2) | changedFlags;
        } else {
            $dirty = changedFlags;
        }
        // Mask 48 is the same slot for onAction: 32 if the instance changed, 16 if not.
        if ((changedFlags & 48) == 0) {
            $dirty |= composer2.changedInstance(onAction) ? 32 : 16;
        }
        // shouldExecute gets false only when ($dirty & 19) is 18, meaning both parameters are the
        // same and bit 1 is clear; for example, $dirty 18 gives false, while 22 (state changed)
        // gives true.
        if (!composer2.shouldExecute(($dirty & 19) != 18, $dirty & 1)) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(603470617, $dirty, -1, "org.example.calvivio.settings.JarnContinuePlayingRow (JarnContinuePlayingSetting.kt:25)");
            }
            String string = StringResources_androidKt.stringResource(R.string.calvivio_library_continue_playing, composer2, 0);
            // Value label follows the selected mode
            int valueRes;
            // Only ordinals 0, 1 and 2 have labels; any other ordinal throws before a string is
            // resolved.
            switch (state.ordinal()) {
                case 0:
                    valueRes = R.string.calvivio_continue_playing_large;
                    break;
                case 1:
                    valueRes = R.string.calvivio_continue_playing_compact;
                    break;
                case 2:
                    valueRes = R.string.jarn_state_off;
                    break;
                default:
                    // No branch for this mode
                    throw new NoWhenBranchMatchedException();
            }
            String string2 = StringResources_androidKt.stringResource(valueRes, composer2, 0);
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            // Hint follows the selected mode
            int hintRes;
            // This uses the same ordinal order as the value label, so the label and the hint
            // always describe one mode.
            switch (state.ordinal()) {
                case 0:
                    hintRes = R.string.calvivio_continue_playing_large_hint;
                    break;
                case 1:
                    hintRes = R.string.calvivio_continue_playing_compact_hint;
                    break;
                case 2:
                    hintRes = R.string.calvivio_continue_playing_off_hint;
                    break;
                default:
                    // No branch for this mode
                    throw new NoWhenBranchMatchedException();
            }
            String subtitle = StringResources_androidKt.stringResource(hintRes, composer2, 0);
            // Shifting left by 3 moves onAction's bits from mask 48 into mask 896, the slot of
            // valueRow's third argument, where onAction is passed; 3072 sets bits in the fourth
            // slot, which holds the modifier built here.
            JarnRowsKt.valueRow(string, string2, onAction, modifier, subtitle, false, false, null, composer2, (($dirty << 3) & 896) | 3072, 480);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        // Null means no restart scope was recorded, so no rerun lambda is needed.
        if (endRestartGroup == null) {
            return;
        }
        // The lambda keeps the caller's changedFlags, not $dirty, so a rerun re-derives change
        // status itself.
        ComposeLambda comp = new ComposeLambda(6);
        comp.first = state;
        comp.second = onAction;
        comp.changed = changedFlags;
        // The fence orders the field writes before the lambda is handed to the scope.
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(comp);
    }

    public static final void jarnContinuePlayingSetting(final SettingsStore viewModel, Composer composer, final int changedFlags) {
        Composer composer2 = composer.startRestartGroup(1440608020);
        int $dirty;
        if ((changedFlags & 6) == 0) {
            // Bit 8 picks the comparison: with it clear, the store is compared by changed; with it
            // set, by instance identity.
            $dirty = (((changedFlags & 8) == 0 ? composer2.changed(viewModel) : composer2.changedInstance(viewModel)) ? 4 : 2) | changedFlags;
        } else {
            $dirty = changedFlags;
        }
        // Only the store's slot (mask 3) and bit 1 decide whether the body may be skipped.
        if (!composer2.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1440608020, $dirty, -1, "org.example.calvivio.settings.JarnContinuePlayingSetting (JarnContinuePlayingSetting.kt:16)");
            }
            // collectAsState subscribes to getTileSettings, so a new settings value recomposes
            // this function with the new mode.
            ContinuePlaying mode = ((SettingsState) SnapshotStateKt.collectAsState(viewModel.getTileSettings(), null, composer2, 0, 1).getValue()).continuePlaying;
            // invalid is true when the store's slot reads 4 (changed), or, with bit 8 set, when
            // changedInstance reports a different store.
            boolean invalid = !(($dirty & 14) != 4 && (($dirty & 8) == 0 || !composer2.changedInstance(viewModel)));
            Object it = composer2.rememberedValue();
            // The callback is rebuilt on the first composition or when the store changed, so the
            // remembered callback never holds an older store.
            if (invalid || it == Composer.Companion.getEmpty()) {
                SettingsCallbackLambda continuePlayingSettingLambda = new SettingsCallbackLambda(0);
                it = continuePlayingSettingLambda;
                continuePlayingSettingLambda.$viewModel = viewModel;
                VarHandle.storeStoreFence();
                composer2.updateRememberedValue(it);
            }
            // Passing 0 flags makes the row compare the mode and callback itself.
            jarnContinuePlayingRow(mode, (Function0) it, composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // The rerun lambda captures the store and the original flags, as the row does.
        ScopeContentLambda comp = new ScopeContentLambda(0);
        comp.model = viewModel;
        comp.changedFlags = changedFlags;
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(comp);
    }
}
