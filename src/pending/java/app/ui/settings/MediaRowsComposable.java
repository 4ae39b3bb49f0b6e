/*
 * Renders one settings row group for a Compose UI as a two-argument lambda that takes the Composer
 * and the changed-flags integer. The constructor fixes kind, and the caller must fill state, store
 * and both flags before composition; their types and meaning depend on kind. Kinds 0 and 1 draw a
 * dim slider for systems or games from a PrefsState and a SettingsLoader. Every other kind draws
 * up to two tile-scale rows from a SettingsState and a SettingsStore. Each branch caches its
 * change callback in the composer, so recomposition reuses it until the backing store object
 * changes.
 */
package app.ui.settings;

import kotlin.ranges.RangesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import java.lang.invoke.VarHandle;

import app.launcher.FrontendUtils;
import app.launcher.SettingsLoader;
import app.prefs.PrefsState;
import app.settings2.JarnDisplaySection;
import app.settings2.SettingsToggleLambda;
import app.settings3.SettingsState;
import app.settings3.SettingsStore;
import app.ui.frontend.SetterReference;
import esde.ui.components.SettingsComponents;
import brian.home.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.reflect.KFunction;

public final class MediaRowsComposable implements Function2 {
    /**
     * The cast depends on kind: PrefsState for kinds 0 and 1, SettingsState otherwise. A mismatch
     * fails with ClassCastException when invoke runs that branch.
     */
    public Object state;
    /**
     * The cast depends on kind: SettingsLoader for kinds 0 and 1, SettingsStore otherwise.
     */
    public Object store;
    /**
     * In kinds 0 and 1, both flags are passed straight to sliderSetting. In the default kind,
     * firstFlag shows the system tile row and secondFlag shows the game tile row.
     */
    public boolean firstFlag;
    public boolean secondFlag;
    public final int kind;

    public MediaRowsComposable(int i) {
        this.kind = i;
    }

    // kind selects which composable row this lambda renders
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                PrefsState prefsState = (PrefsState) state;
                SettingsLoader settingsLoader = (SettingsLoader) store;
                boolean first = this.firstFlag;
                boolean second = this.secondFlag;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // This is the Compose skip check. When the low two bits of changed equal 2,
                // nothing relevant has changed, so the composer may skip the body and jump to the
                // group end; with changed 0 the body always runs.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing calls are paired: traceEventStart here and traceEventEnd after the
                    // row, both only when a trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-420170255, changed, -1, "jr.brian.home.esde.ui.frontend.settings.MediaRows.<anonymous> (FrontendSettingsRows.kt:384)");
                    }
                    String title = StringResources_androidKt.stringResource(R.string.frontend_settings_focus_background_dim_systems_title, composer, 0);
                    String description = StringResources_androidKt.stringResource(R.string.frontend_settings_focus_background_dim_systems_description, composer, 0);
                    float value = prefsState.frontendFocusBackgroundDimSystems;
                    // The slider bounds match the 0 to 1 fraction stored in the preference, which
                    // the label shows as a percent.
                    ClosedFloatingPointRange<Float> range = RangesKt.rangeTo(0.0f, 1.0f);
                    // The label truncates rather than rounds: a stored 0.456 becomes 45.6, which
                    // the cast turns into 45.
                    String valueLabel = StringResources_androidKt.stringResource(R.string.frontend_settings_percent_value, new Object[]{Integer.valueOf((int) (prefsState.frontendFocusBackgroundDimSystems * 100))}, composer, 0);
                    // The setter reference is rebuilt only when the loader instance differs from
                    // the last composition or nothing is remembered yet. This keeps one callback
                    // object across recompositions and stops the slider from writing through an
                    // earlier loader.
                    boolean loaderChanged = composer.changedInstance(settingsLoader);
                    Object rememberedValue = composer.rememberedValue();
                    if (loaderChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        // The reference is built from settingsLoader, FrontendUtils and the
                        // setter's name and signature. Below, it is cast to a one-argument
                        // function for sliderSetting.
                        SetterReference setter = new SetterReference(1, settingsLoader, FrontendUtils.class, "setFrontendFocusBackgroundDimSystems", "setFrontendFocusBackgroundDimSystems(Ljr/brian/home/esde/data/ESDEPreferencesManager;F)V", 1, 23);
                        composer.updateRememberedValue(setter);
                        rememberedValue = setter;
                    }
                    SettingsComponents.sliderSetting(title, value, range, 19, valueLabel, (Function1) ((KFunction) rememberedValue), first, description, second, composer, 3072, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Unit.INSTANCE is returned on both the skip path and the render path.
                return Unit.INSTANCE;
            }
            case 1: {
                PrefsState prefsState = (PrefsState) state;
                SettingsLoader settingsLoader = (SettingsLoader) store;
                boolean first = this.firstFlag;
                boolean second = this.secondFlag;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(978783347, changed, -1, "jr.brian.home.esde.ui.frontend.settings.MediaRows.<anonymous> (FrontendSettingsRows.kt:421)");
                    }
                    String title = StringResources_androidKt.stringResource(R.string.frontend_settings_focus_background_dim_games_title, composer, 0);
                    String description = StringResources_androidKt.stringResource(R.string.frontend_settings_focus_background_dim_games_description, composer, 0);
                    // This is the same flow as kind 0, but it reads and writes the games dim value
                    // instead of the systems one.
                    float value = prefsState.frontendFocusBackgroundDimGames;
                    ClosedFloatingPointRange<Float> range = RangesKt.rangeTo(0.0f, 1.0f);
                    String valueLabel = StringResources_androidKt.stringResource(R.string.frontend_settings_percent_value, new Object[]{Integer.valueOf((int) (prefsState.frontendFocusBackgroundDimGames * 100))}, composer, 0);
                    boolean loaderChanged = composer.changedInstance(settingsLoader);
                    Object rememberedValue = composer.rememberedValue();
                    if (loaderChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        SetterReference setter = new SetterReference(1, settingsLoader, FrontendUtils.class, "setFrontendFocusBackgroundDimGames", "setFrontendFocusBackgroundDimGames(Ljr/brian/home/esde/data/ESDEPreferencesManager;F)V", 1, 20);
                        composer.updateRememberedValue(setter);
                        rememberedValue = setter;
                    }
                    SettingsComponents.sliderSetting(title, value, range, 19, valueLabel, (Function1) ((KFunction) rememberedValue), first, description, second, composer, 3072, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean showSystemTiles = this.firstFlag;
                SettingsState settingsState = (SettingsState) state;
                SettingsStore settingsStore = (SettingsStore) store;
                boolean showGameTiles = this.secondFlag;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1789561565, changed, -1, "jr.brian.calvivio.settings.TilesGroup.<anonymous> (JarnDisplaySection.kt:126)");
                    }
                    if (showSystemTiles) {
                        // Each branch of each flag opens its own replace group with a distinct
                        // key, even when the group is empty. This keeps the group layout stable
                        // when a flag flips, so remembered slots are not matched to the wrong row.
                        composer.startReplaceGroup(-600429285);
                        float systemTileScale = settingsState.systemTileScale;
                        boolean storeChanged = composer.changedInstance(settingsStore);
                        Object rememberedValue = composer.rememberedValue();
                        if (storeChanged || rememberedValue == Composer.Companion.getEmpty()) {
                            // Kind 2 here, and kind 3 for the game row, select the callback's
                            // behaviour inside SettingsToggleLambda. The lambda is rebuilt only
                            // when the store instance changes or nothing is remembered yet.
                            SettingsToggleLambda settingsToggleLambda = new SettingsToggleLambda(2);
                            rememberedValue = settingsToggleLambda;
                            settingsToggleLambda.state = settingsStore;
                            // The fence orders the write to the lambda's state field before the
                            // lambda is published to the composer, so a reader of the remembered
                            // value sees the field already set.
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(rememberedValue);
                        }
                        JarnDisplaySection.tileScaleRow(R.string.calvivio_settings_system_tile_size, systemTileScale, (Function1) rememberedValue, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-600235163);
                        composer.endReplaceGroup();
                    }
                    // This check is independent of showSystemTiles, so both rows, one row or
                    // neither may appear, with the system row first.
                    if (showGameTiles) {
                        composer.startReplaceGroup(-600205279);
                        float gameTileScale = settingsState.gameTileScale;
                        boolean storeChanged = composer.changedInstance(settingsStore);
                        Object rememberedValue = composer.rememberedValue();
                        if (storeChanged || rememberedValue == Composer.Companion.getEmpty()) {
                            SettingsToggleLambda settingsToggleLambda = new SettingsToggleLambda(3);
                            rememberedValue = settingsToggleLambda;
                            settingsToggleLambda.state = settingsStore;
                            VarHandle.storeStoreFence();
                            composer.updateRememberedValue(rememberedValue);
                        }
                        JarnDisplaySection.tileScaleRow(R.string.calvivio_settings_game_tile_size, gameTileScale, (Function1) rememberedValue, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-600016923);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
