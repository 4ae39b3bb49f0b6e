/*
 * Builds the video preview part of the settings screen. VideoPreviewSection is the entry point. It
 * returns early when the feature flag is off or no store comes back for the current Context.
 * Otherwise it collects the store's settings state and passes it, with a callback that forwards
 * changes to updateDisplay, to VideoPreviewGroup. VideoPreviewGroup wraps a GroupContentLambda
 * body in a titled settings group. The three row functions draw single rows from plain values and
 * from callbacks their caller supplies. Each function builds a changed mask, skips when all inputs
 * are unchanged, and registers a restart lambda with its arguments.
 */
package app.settings2;

import kotlin.NoWhenBranchMatchedException;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import adapters.ActionAdapter;
import app.editor.JarnRowsKt;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.settings3.VideoFit;
import app.ui.ComposableLambdaWrapper;
import app.ui.DispatchAdapter;
import app.ui.GroupContentLambda;
import app.ui.ComposableDispatch;
import features.FeatureFlags;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import brirevan.helpers.HomeUtils;
import brian.home.R;
import layout.SizeModifiers;
import wallpaper.WallpaperReadability;

public abstract class VideoPreviewSettings {
    /**
     * Has no parameters of its own, so any nonzero flags forces the body to run; with flags 0 the
     * composer may skip it.
     */
    public static final void VideoPreviewSection(Composer composer, final int flags) {
        Composer composer1 = composer.startRestartGroup(-1292331283);
        ScopeUpdateScope endRestartGroup;
        SettingsScreenLambda restartLambda;
        if (composer1.shouldExecute(flags != 0, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1292331283, flags, -1, "jr.brian.calvivio.settings.JarnVideoPreviewSection (JarnVideoPreviewSettings.kt:22)");
            }
            // Both early returns close the trace and the restart group themselves, because the
            // shared tail at the end of the method is not reached. Each registers its own restart
            // lambda id (21 or 22) with the same flags.
            if (!FeatureFlags.instance.current().videoPreviewsEnabled) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                endRestartGroup = composer1.endRestartGroup();
                if (endRestartGroup != null) {
                    restartLambda = new SettingsScreenLambda(21);
                    restartLambda.changed = flags;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(restartLambda);
                    return;
                }
                return;
            }
            Context context = composer1.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The store lookup is remembered per Context and is repeated only when the Context
            // changes or nothing has been stored yet.
            boolean changed = composer1.changed(context);
            Object obj = composer1.rememberedValue();
            if (changed || obj == Composer.Companion.getEmpty()) {
                obj = HomeUtils.getJarnLookStore(context);
                composer1.updateRememberedValue(obj);
            }
            final SettingsStore settingsStore = (SettingsStore) obj;
            // With no store for this Context the section ends with nothing drawn.
            if (settingsStore == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                endRestartGroup = composer1.endRestartGroup();
                if (endRestartGroup != null) {
                    restartLambda = new SettingsScreenLambda(22);
                    restartLambda.changed = flags;
                    VarHandle.storeStoreFence();
                    endRestartGroup.updateScope(restartLambda);
                    return;
                }
                return;
            }
            // collectAsState subscribes to the store's tile settings and returns their current
            // value. Each new value recomposes this function.
            SettingsState value = (SettingsState) SnapshotStateKt.collectAsState(settingsStore.getTileSettings(), null, composer1, 0, 1).getValue();
            boolean changedInstance = composer1.changedInstance(settingsStore);
            Object obj2 = composer1.rememberedValue();
            // The adapter passes each change function it receives to settingsStore.updateDisplay.
            // It is rebuilt only when the store instance changes, so VideoPreviewGroup gets a
            // stable callback.
            if (changedInstance || obj2 == Composer.Companion.getEmpty()) {
                DispatchAdapter dispatchAdapter = new DispatchAdapter(1, settingsStore, SettingsStore.class, "updateDisplay", "updateDisplay(Lkotlin/jvm/functions/Function1;)V", 0, 20);
                composer1.updateRememberedValue(dispatchAdapter);
                obj2 = dispatchAdapter;
            }
            // Flags 8 make VideoPreviewGroup compare the state by instance rather than with
            // equals.
            VideoPreviewGroup(value, (Function1) ((ActionAdapter) obj2), composer1, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        restartLambda = new SettingsScreenLambda(23);
        restartLambda.changed = flags;
        VarHandle.storeStoreFence();
        endRestartGroup.updateScope(restartLambda);
    }

    /**
     * Toggle row that can be disabled. The hint text and the row backing from disabledRowBacking
     * both follow enabled.
     */
    public static final void PreviewSoundRow(final boolean checked, final boolean enabled, final Function1 onChange, Composer composer, final int flags) {
        int i;
        Composer composer1 = composer.startRestartGroup(-1524761520);
        if ((flags & 6) == 0) {
            i = (composer1.changed(checked) ? 4 : 2) | flags;
        } else {
            i = flags;
        }
        if ((flags & 48) == 0) {
            i |= composer1.changed(enabled) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            i |= composer1.changedInstance(onChange) ? 256 : 128;
        }
        // With all three slots unchanged, i & 147 equals 2|16|128 = 146 and the body may be
        // skipped.
        if (composer1.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1524761520, i, -1, "jr.brian.calvivio.settings.PreviewSoundRow (JarnVideoPreviewSettings.kt:89)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_video_previews_sound, composer1, 0);
            Modifier modifier = WallpaperReadability.disabledRowBacking(i & 112 | 6, composer1, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), enabled);
            String stringResource2 = enabled ? StringResources_androidKt.stringResource(R.string.calvivio_video_previews_sound_hint, composer1, 0) : StringResources_androidKt.stringResource(R.string.calvivio_video_previews_sound_hint_off, composer1, 0);
            // The shifts line the slots up with toggleRow's parameter order: checked moves from
            // the first slot to the second, onChange stays in the third, and enabled moves from
            // the second slot to the sixth.
            JarnRowsKt.toggleRow(stringResource, checked, onChange, modifier, stringResource2, enabled, true, null, composer1, (i << 3) & 112 | 1572864 | (i & 896) | ((i << 12) & 458752), 128);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            SwitchRowRestartLambda restartLambda = new SwitchRowRestartLambda(1);
            restartLambda.first = checked;
            restartLambda.second = enabled;
            restartLambda.callback = onChange;
            restartLambda.changed = flags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }

    /**
     * Value row whose label and hint follow the fit option. A click calls the onClick the caller
     * supplied.
     */
    public static final void VideoFitRow(final VideoFit videoFit, final boolean enabled, final Function0 onClick, Composer composer, final int flags) {
        int i;
        int labelRes;
        int hintRes;
        Composer composer1 = composer.startRestartGroup(1396167131);
        if ((flags & 6) == 0) {
            // The fit option is compared by ordinal, as in PlayingDimRow.
            i = (composer1.changed(videoFit.ordinal()) ? 4 : 2) | flags;
        } else {
            i = flags;
        }
        if ((flags & 48) == 0) {
            i |= composer1.changed(enabled) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            i |= composer1.changedInstance(onClick) ? 256 : 128;
        }
        if (composer1.shouldExecute((i & 147) != 146, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1396167131, i, -1, "jr.brian.calvivio.settings.VideoFitRow (JarnVideoPreviewSettings.kt:47)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_video_previews_fit, composer1, 0);
            int ordinal = videoFit.ordinal();
            // Ordinal 0 maps to the fit strings and 1 to the crop strings. Any other ordinal
            // throws NoWhenBranchMatchedException, so a new VideoFit constant needs a branch in
            // both this switch and the hint switch below.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                labelRes = R.string.calvivio_canvas_scale_crop;
            } else {
                labelRes = R.string.calvivio_canvas_scale_fit;
            }
            String stringResource2 = StringResources_androidKt.stringResource(labelRes, composer1, 0);
            // i & 112 hands the enabled slot to disabledRowBacking as it was received.
            Modifier modifier = WallpaperReadability.disabledRowBacking(i & 112 | 6, composer1, SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f), enabled);
            int ordinal2 = videoFit.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                hintRes = R.string.calvivio_video_previews_crop_hint;
            } else {
                hintRes = R.string.calvivio_video_previews_fit_hint;
            }
            // onClick keeps its third slot and enabled moves from the second slot to the sixth,
            // matching valueRow's order.
            JarnRowsKt.valueRow(stringResource, stringResource2, onClick, modifier, StringResources_androidKt.stringResource(hintRes, composer1, 0), enabled, true, null, composer1, (i & 896) | 1572864 | ((i << 12) & 458752), 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // The fields are filled out of argument order: firstArg holds onClick and secondArg
            // holds the fit option.
            ComposableLambdaWrapper restartLambda = new ComposableLambdaWrapper(9);
            restartLambda.secondArg = videoFit;
            restartLambda.boolArg = enabled;
            restartLambda.firstArg = onClick;
            restartLambda.intArg = flags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }

    /**
     * Both arguments are null-checked with getClass() before the group starts. The state and
     * onChange are captured in GroupContentLambda id 26, which becomes the body of the settings
     * group under the video previews title.
     */
    public static final void VideoPreviewGroup(final SettingsState settingsState, final Function1 onChange, Composer composer, final int flags) {
        int i;
        settingsState.getClass();
        onChange.getClass();
        Composer composer1 = composer.startRestartGroup(1882601836);
        if ((flags & 6) == 0) {
            // With bit 8 set, as VideoPreviewSection passes it, the state is compared by instance,
            // so only a new state object counts as a change.
            i = (((flags & 8) == 0 ? composer1.changed(settingsState) : composer1.changedInstance(settingsState)) ? 4 : 2) | flags;
        } else {
            i = flags;
        }
        if ((flags & 48) == 0) {
            i |= composer1.changedInstance(onChange) ? 32 : 16;
        }
        // With both slots unchanged (2|16 = 18) and bit 1 clear, the group body may be skipped.
        if (composer1.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1882601836, i, -1, "jr.brian.calvivio.settings.VideoPreviewGroup (JarnVideoPreviewSettings.kt:34)");
            }
            GroupContentLambda content = new GroupContentLambda(26);
            content.first = settingsState;
            content.second = onChange;
            VarHandle.storeStoreFence();
            // The remembered composable lambda keeps one instance under its key, so the group body
            // is updated in place on later passes.
            SettingsRowsKt.SettingsGroup(ComposableLambdaKt.rememberComposableLambda(1434390972, true, content, composer1, 54), R.string.calvivio_video_previews_title, composer1, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            ComposeLambdaSwitch restartLambda = new ComposeLambdaSwitch(4);
            restartLambda.first = settingsState;
            restartLambda.second = onChange;
            restartLambda.changedFlags = flags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }

    /**
     * Toggle for playing video previews. Unlike PreviewSoundRow it has no enabled parameter and no
     * disabled backing, and its label and hint are fixed strings.
     */
    public static final void VideoPreviewsRow(final boolean checked, final Function1 onChange, Composer composer, final int flags) {
        int i;
        Composer composer1 = composer.startRestartGroup(1732443823);
        if ((flags & 6) == 0) {
            i = (composer1.changed(checked) ? 4 : 2) | flags;
        } else {
            i = flags;
        }
        if ((flags & 48) == 0) {
            i |= composer1.changedInstance(onChange) ? 32 : 16;
        }
        if (composer1.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1732443823, i, -1, "jr.brian.calvivio.settings.VideoPreviewsRow (JarnVideoPreviewSettings.kt:77)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.calvivio_video_previews_play, composer1, 0);
            Modifier modifier = SizeModifiers.fillMaxWidth(Modifier.Companion, 1.0f);
            String stringResource2 = StringResources_androidKt.stringResource(R.string.calvivio_video_previews_play_hint, composer1, 0);
            int shifted = i << 3;
            // shifted moves checked into toggleRow's second slot and onChange from the second slot
            // into the third.
            JarnRowsKt.toggleRow(stringResource, checked, onChange, modifier, stringResource2, false, false, null, composer1, shifted & 112 | 3072 | shifted & 896, 224);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer1.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer1.endRestartGroup();
        if (endRestartGroup != null) {
            // ComposableDispatch id 4 keeps checked, onChange and the original flags so this row
            // can be recomposed on its own.
            ComposableDispatch restartLambda = new ComposableDispatch(4);
            restartLambda.flag = checked;
            restartLambda.block = onChange;
            restartLambda.changedFlags = flags;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }
}
