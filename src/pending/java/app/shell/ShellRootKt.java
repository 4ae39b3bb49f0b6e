/*
 * Builds the themed root of the app for one CompanionMode in Compose. It snapshots stage state
 * from FeatureFlags and reads the theme id, reduced-motion and command-panel matching flags from a
 * settings store. From these it derives a JarnLook from a previewed theme, the wallpaper or the
 * command-panel palette. It then sets up an optional fonts reader and the effects that clear and
 * observe command-panel fonts, picks the switch cue filter and runs the settings effects. Finally
 * it passes look, motion, compact mode, mode activity, filter and font to ProvideJarnTheme. When
 * the store is null, every store-backed value falls back to null or false.
 */
package app.shell;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import app.color.ColorUtils;
import app.colorpicker.CommandPanelPreview;
import app.colorpicker.FocusStore;
import app.colorpicker.ThemePreview;
import app.commandpanel.CommandPanelFontConfig;
import app.commandpanel.CommandPanelFontMatch;
import app.commandpanel.CommandPanelFonts;
import app.commandpanel.CommandPanelFontsJob;
import app.commandpanel.CommandPanelFontsReader;
import app.commandpanel.CommandPanelThemeReader;
import app.commandpanel.FontLookCodec;
import app.commandpanel.FontLookupFunction;
import app.commandpanel.ThemeFileHolder;
import app.compose.RestartLambda;
import app.context.ContextHelpers;
import app.feature.FeatureEffects;
import flags.FeatureFlags;
import state.SearchStageState;
import app.feature.SettingsSideEffect;
import app.input.CompanionMode;
import app.ixtelor.theme.ColorPaletteKt;
import app.settings3.SwitchCue;
import app.ixtelor.theme.JarnFont;
import app.ixtelor.theme.JarnLook;
import app.ixtelor.theme.ProvideJarnThemeKt;
import app.ixtelor.theme.ThemeLooks;
import app.launcher2.CommandPanelPalette;
import app.palette.PaletteLooks;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.storage.AppUtils;
import app.system.SystemKt;
import app.text.TextKt;
import app.ui2.ContentLambda;
import app.ui.EffectLambda;
import app.util2.CommonUtils;
import app.wallpaper.WallpaperPalette;

import java.lang.invoke.VarHandle;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public abstract class ShellRootKt {
    public static final void ShellRoot(final CompanionMode mode, Composer composer, final int i) {
        int i2;
        Composer startRestartGroup = composer.startRestartGroup(-962393373);
        if ((i & 6) == 0) {
            // mode is compared by its ordinal, an int, and folded in as 4 (changed) or 2 (same)
            // when the caller left its bits unstated.
            i2 = (startRestartGroup.changed(mode.ordinal()) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (startRestartGroup.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-962393373, i2, -1, "com.example.calvivio.shell.JarnShellRoot (JarnShellRoot.kt:45)");
            }
            // The stage state is read on every run of the body, not remembered, so each
            // recomposition uses the current FeatureFlags value.
            final SearchStageState stageState = FeatureFlags.current.snapshot();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1730313269, 0, -1,
                        "com.example.calvivio.look.rememberJarnAppearance (JarnAppearance.kt:69)");
            }
            Context context = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The settings store is remembered per Context and may be null. Each store flow below
            // is collected only when the store provides it.
            boolean storeChanged = startRestartGroup.changed(context);
            Object storeValue = startRestartGroup.rememberedValue();
            if (storeChanged || storeValue == Composer.Companion.getEmpty()) {
                storeValue = AppUtils.settingsStore(context);
                startRestartGroup.updateRememberedValue(storeValue);
            }
            SettingsStore store = (SettingsStore) storeValue;
            StateFlow themeIdFlow = store != null ? store.getActiveThemeId() : null;
            State themeIdState;
            // Each nullable flow gets a replace-group pair with distinct keys, so switching
            // between collecting and not collecting keeps the slot table aligned.
            if (themeIdFlow == null) {
                startRestartGroup.startReplaceGroup(435080774);
                startRestartGroup.endReplaceGroup();
                themeIdState = null;
            } else {
                startRestartGroup.startReplaceGroup(-678701797);
                themeIdState = SnapshotStateKt.collectAsState(themeIdFlow, null, startRestartGroup, 0, 1);
                startRestartGroup.endReplaceGroup();
            }
            String themeId = themeIdState != null ? (String) themeIdState.getValue() : null;
            StateFlow reduceMotionFlow = store != null ? store.getReducedMotion() : null;
            State reduceMotionState;
            if (reduceMotionFlow == null) {
                startRestartGroup.startReplaceGroup(435155174);
                startRestartGroup.endReplaceGroup();
                reduceMotionState = null;
            } else {
                startRestartGroup.startReplaceGroup(-678699397);
                reduceMotionState = SnapshotStateKt.collectAsState(reduceMotionFlow, null, startRestartGroup, 0, 1);
                startRestartGroup.endReplaceGroup();
            }
            // Without a store, reduced motion is false and the saved theme id is null.
            final boolean reduceMotion = reduceMotionState != null ? ((Boolean) reduceMotionState.getValue()).booleanValue() : false;
            StateFlow colorsFlow = store != null ? store.getMatchCommandPanel() : null;
            State colorsState;
            if (colorsFlow == null) {
                startRestartGroup.startReplaceGroup(435237510);
                startRestartGroup.endReplaceGroup();
                colorsState = null;
            } else {
                startRestartGroup.startReplaceGroup(-678696741);
                colorsState = SnapshotStateKt.collectAsState(colorsFlow, null, startRestartGroup, 0, 1);
                startRestartGroup.endReplaceGroup();
            }
            // The palette state is requested with the match-command-panel flag, which is false
            // when that flow is absent.
            State paletteState = CommandPanelThemeReader.rememberCommandPanelPalette(
                    colorsState != null ? ((Boolean) colorsState.getValue()).booleanValue() : false, startRestartGroup, 0);
            String previewThemeId = (String) ThemePreview.themeId.getValue();
            WallpaperPalette wallpaper = SystemKt.rememberWallpaperSource(startRestartGroup).palette();
            CommandPanelPalette palette = (CommandPanelPalette) paletteState.getValue();
            // The look is rebuilt when the saved theme id, previewed theme id, palette or
            // wallpaper changes. Non-short-circuit | makes every changed call run, so the slot
            // order stays fixed.
            boolean lookChanged = startRestartGroup.changed(themeId) | startRestartGroup.changed(previewThemeId)
                    | startRestartGroup.changed(palette) | startRestartGroup.changed(wallpaper);
            Object lookValue = startRestartGroup.rememberedValue();
            if (lookChanged || lookValue == Composer.Companion.getEmpty()) {
                CommandPanelPalette currentPalette = (CommandPanelPalette) paletteState.getValue();
                // A previewed theme takes precedence over the saved one
                if (previewThemeId == null || (lookValue = ThemeLooks.byId(previewThemeId)) == null) {
                    // A preview id that ThemeLooks.byId does not know falls through to here. With
                    // a wallpaper, the saved look is tinted from its seed and primary colours, and
                    // the untinted look is used when tinting yields null. Without a wallpaper, the
                    // command-panel palette is applied to the saved look instead.
                    if (wallpaper != null) {
                        JarnLook baseLook = ThemeLooks.byId(themeId);
                        JarnLook tinted = ColorPaletteKt.applyWallpaper(baseLook, ColorUtils.seedColor(wallpaper),
                                Color.box_impl(ColorUtils.colorOf(wallpaper.primary))).look;
                        if (tinted != null) {
                            lookValue = tinted;
                        } else {
                            lookValue = baseLook;
                        }
                    } else {
                        lookValue = PaletteLooks.withPalette(currentPalette, ThemeLooks.byId(themeId)).look;
                    }
                }
                startRestartGroup.updateRememberedValue(lookValue);
            }
            final JarnLook jarnLook = (JarnLook) lookValue;
            StateFlow fontsFlow = store != null ? store.getMatchCommandPanelFonts() : null;
            State fontsState;
            if (fontsFlow == null) {
                startRestartGroup.startReplaceGroup(435613478);
                startRestartGroup.endReplaceGroup();
                fontsState = null;
            } else {
                startRestartGroup.startReplaceGroup(-678684613);
                fontsState = SnapshotStateKt.collectAsState(fontsFlow, null, startRestartGroup, 0, 1);
                startRestartGroup.endReplaceGroup();
            }
            boolean fontsEnabled = fontsState != null ? (Boolean) fontsState.getValue() : false;
            boolean fontsPreview = (Boolean) CommandPanelPreview.enabled.getValue();
            // readFonts is true when the saved setting or the preview wants panel fonts. With the
            // setting off, no preview and a store present, readFonts is false and clearFonts true.
            // With no store, both are false and nothing is cleared.
            boolean readFonts = fontsEnabled || fontsPreview;
            boolean clearFonts = store != null && !fontsEnabled && !fontsPreview;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1211255758, 0, -1,
                        "com.example.calvivio.look.commandpanel.rememberCommandPanelFontType (CommandPanelFontsReader.kt:59)");
            }
            Context fontContext = startRestartGroup.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            LifecycleOwner lifecycleOwner = startRestartGroup.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
            // The reader is resolved again when readFonts or the context changes, and it is null
            // while readFonts is false.
            boolean readerChanged = startRestartGroup.changed(readFonts) | startRestartGroup.changed(fontContext);
            Object readerValue = startRestartGroup.rememberedValue();
            if (readerChanged || readerValue == Composer.Companion.getEmpty()) {
                if (readFonts) {
                    CommandPanelFontsReader reader = ContextHelpers.commandPanelFontsReader(fontContext);
                    // Saved fonts are loaded once; a failed read leaves the reader without fonts
                    if (!reader.loaded) {
                        // The flag is set before the read, so a read that throws is not retried
                        // when this block runs again.
                        reader.loaded = true;
                        ThemeFileHolder source = reader.source;
                        Object result;
                        try {
                            byte[] bs = source.file.readFully();
                            // Any throwable from reading or decoding becomes a Result failure,
                            // which the cast below maps to a null config.
                            result = FontLookCodec.decode(TextKt.decodeToString(bs));
                        } catch (Throwable e) {
                            result = AppUtils.createFailure(e);
                        }
                        CommandPanelFontConfig config = (CommandPanelFontConfig) (result instanceof Result.Failure ? null : result);
                        if (config != null) {
                            reader.cached = config;
                            // compareAndSet from null keeps resolved fonts that are already
                            // present, even ones set between this check and the write.
                            if (reader.resolved.getValue() == null) {
                                MutableStateFlow resolved = reader.resolved;
                                FontLookupFunction lookup = new FontLookupFunction(0);
                                lookup.reader = reader;
                                VarHandle.storeStoreFence();
                                resolved.compareAndSet(null, CommonUtils.mapFonts(config, lookup));
                            }
                        }
                    }
                    readerValue = reader;
                } else {
                    readerValue = null;
                }
                startRestartGroup.updateRememberedValue(readerValue);
            }
            CommandPanelFontsReader fontsReader = (CommandPanelFontsReader) readerValue;
            Boolean clearKey = clearFonts;
            // The font job is rebuilt with the current clearFonts and context, and the
            // LaunchedEffect restarts whenever either key changes.
            boolean jobChanged = startRestartGroup.changed(clearFonts) | startRestartGroup.changedInstance(fontContext);
            Object jobValue = startRestartGroup.rememberedValue();
            if (jobChanged || jobValue == Composer.Companion.getEmpty()) {
                jobValue = new CommandPanelFontsJob(clearFonts, fontContext, null);
                startRestartGroup.updateRememberedValue(jobValue);
            }
            EffectsKt.LaunchedEffect(clearKey, fontContext, (Function2) jobValue, startRestartGroup, 0);
            // The disposable effect is keyed on the reader and the lifecycle owner, so replacing
            // either disposes the old effect before a new one starts.
            boolean effectChanged = startRestartGroup.changedInstance(fontsReader) | startRestartGroup.changedInstance(lifecycleOwner);
            Object effectValue = startRestartGroup.rememberedValue();
            if (effectChanged || effectValue == Composer.Companion.getEmpty()) {
                EffectLambda effect = new EffectLambda(16);
                effectValue = effect;
                effect.reader = fontsReader;
                effect.lifecycleOwner = lifecycleOwner;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(effectValue);
            }
            EffectsKt.DisposableEffect(fontsReader, lifecycleOwner, (Function1) effectValue, startRestartGroup, 0);
            // The movable group keyed by the reader gives each reader its own collected state.
            // With no reader, CommandPanelFonts.none is collected instead, and a null match leaves
            // font null.
            startRestartGroup.startMovableGroup(-80621659, fontsReader);
            State matchState = SnapshotStateKt.collectAsState(fontsReader != null ? fontsReader.match : CommandPanelFonts.none, null,
                    startRestartGroup, 0, 1);
            startRestartGroup.endMovableGroup();
            CommandPanelFontMatch match = (CommandPanelFontMatch) matchState.getValue();
            JarnFont font = match != null ? match.font : null;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // These two ends close the font-reading and appearance trace sections opened earlier,
            // innermost first.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            SettingsState settings = AppUtils.settingsState(startRestartGroup);
            SwitchCue composeFilterState = settings.switchCue;
            // A non-null focus-store cue overrides the saved switch cue: focus Pulse with settings
            // TabMark gives Pulse.
            final SwitchCue filterState = (SwitchCue) FocusStore.focusState.getValue();
            if (filterState != null) {
                composeFilterState = filterState;
            }
            // Example: settings TabMark, no focus cue and an inactive stage give Pulse, while an
            // active stage keeps TabMark.
            boolean isActive = stageState.isActive();
            // The tab mark filter needs an active stage
            if (!isActive && composeFilterState == SwitchCue.TabMark) {
                composeFilterState = SwitchCue.Pulse;
            }
            FeatureEffects.StageConfigEffect(stageState.config, startRestartGroup, 0);
            FeatureEffects.SettingsEffect(settings, startRestartGroup, 8);
            // The SideEffect lambda is remembered per settings instance and runs after each
            // successful composition.
            boolean settingsChanged = startRestartGroup.changedInstance(settings);
            Object sideEffectValue = startRestartGroup.rememberedValue();
            if (settingsChanged || sideEffectValue == Composer.Companion.getEmpty()) {
                SettingsSideEffect sideEffect = new SettingsSideEffect(1);
                sideEffectValue = sideEffect;
                sideEffect.settings = settings;
                VarHandle.storeStoreFence();
                startRestartGroup.updateRememberedValue(sideEffectValue);
            }
            EffectsKt.SideEffect((Function0) sideEffectValue, startRestartGroup, 0);
            final boolean compactMode = settings.compactMode;
            // The mode is active when it equals the stage's mode, or when it is Stage and the
            // stage isn't ready yet. For example, Stage with stageReady false is active whatever
            // stageState.mode holds.
            boolean modeActive = stageState.mode == mode || (mode == CompanionMode.Stage && !stageState.stageReady);
            // The content lambda is built fresh on each run with the resolved filter, not the raw
            // settings cue. rememberComposableLambda keeps one tracked wrapper under this key and
            // updates it with this instance.
            ContentLambda content = new ContentLambda(12);
            content.mode = mode;
            content.stageState = stageState;
            content.settings = settings;
            content.filter = composeFilterState;
            VarHandle.storeStoreFence();
            ProvideJarnThemeKt.ProvideJarnTheme(jarnLook, reduceMotion, compactMode, modeActive, composeFilterState, font,
                    ComposableLambdaKt.rememberComposableLambda(-938561912, true, content, startRestartGroup, 54),
                    startRestartGroup, 1572864);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // The restart callback carries mode and the original flags, so Compose can rerun this root
        // alone.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            RestartLambda restartLambda = new RestartLambda(4);
            restartLambda.mode = mode;
            restartLambda.changed = i;
            VarHandle.storeStoreFence();
            endRestartGroup.updateScope(restartLambda);
        }
    }
}
