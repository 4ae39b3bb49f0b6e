/*
 * Builds the deck screen's Compose UI from a SearchStageState. DeckScreen wraps its content in an
 * input layer with a remembered handler, and DeckPage provides the theme background as the
 * transparent color. DeckHeader and DeckBody apply the same three tests in the same order (search
 * hidden, settings open, theme editor open), so the header draws a DeckTabStrip only when the body
 * shows the tabbed layout of DeckTabContent above a dock row. DeckContent is a simpler column that
 * checks only the search case. Each composable opens a restart group, may skip when its inputs are
 * unchanged, and registers a restart object that carries its arguments.
 */
package deck;

import kotlin.NoWhenBranchMatchedException;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.animation3.LayoutModifiers;
import app.canvas.CanvasHeaderControls;
import app.canvas.CanvasRouteKt;
import app.compose.lambdas2.ComposableLambdaDispatcher;
import app.editor.JarnNavigationKt;
import app.editor.SelectionState;
import app.esde2.AppUtils;
import app.input.CompanionMode;
import app.input.JarnInputComposeKt;
import app.ixtelor.theme.ColorScheme;
import app.ixtelor.theme.JarnThemeLocals;
import app.ixtelor.theme.Spacing;
import app.cysalin.MotionLocals;
import app.cysalin.TransitionSpec;
import app.launcher.JarnHelpers;
import app.library5.LibraryThemeListDefaults;
import app.library5.NowSceneVideo;
import app.library5.NowShortcutHeaderKt;
import app.library5.NowVideoVisibility;
import app.library5.VideoPreviewSettings;
import app.nodes.ComposeHelpers;
import app.options.AppsDrawerKt;
import app.refresh.indicator.BorderStyle;
import app.refresh.indicator.FocusDefaults;
import app.route.ComposeScreenLambda;
import app.route.RouteMenuBuilder;
import app.settings2.SettingsRoute;
import app.prefs.BackgroundScaleMode;
import app.settings3.SettingsState;
import app.shell.StatusStripKt;
import app.shell.WordmarkKt;
import app.systems2.ScreenLambda;
import app.themeeditor.ThemeEditorScreensKt;
import app.ui.ComposeCallWrapper;
import app.ui.compose2.ScreenComposableLambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;

import dock.JarnDockKt;

import esde.ui.components.ComposableInvokeAdapterA;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import brirevan.helpers.HomeUtils;

import kotlin.jvm.functions.Function0;

import brian.home.R;

import search.SearchAppStates;
import search.SearchCallback2;
import search.SearchDeckKt;

import app.settings3.DeckTab;
import session.DeckTabs;
import app.navigation.Screen;
import session.SearchStageState;
import session.StageSettings;
import session.TabOrders;

import wallpaper.WallpaperReadability;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;

/**
 * Holds only static composables and two predicates; being abstract, it cannot be instantiated
 * directly.
 */
public abstract class DeckScreenKt {
    /**
     * Chooses what fills the deck body: the search deck, the settings controls, the theme editor,
     * or a column with the current tab's content weighted above the dock row.
     */
    public static final void DeckBody(SearchStageState searchStageState, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(836422825);
        int dirty;
        // The changed mask uses a few bits per parameter, and mask 6 is the state's slot. If the
        // caller left it uncertain, the instance is compared: 4 marks it different and 2 marks it
        // the same.
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(searchStageState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 0-1 equal to 2 mean "state unchanged, no forced recompose". For example, with
        // changed 0 and the same instance, dirty is 2, so 2 & 3 == 2 and the body may be skipped;
        // a new instance gives 4, so it runs.
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(836422825, dirty, -1, "com.example.calvivio.deck.DeckBody (DeckScreen.kt:123)");
            }
            // The test order matters: the search case wins over settings, and settings wins over
            // the theme editor. DeckHeader repeats the same order so that header and body agree.
            if (isSearchHidden(searchStageState)) {
                // Each branch opens a replace group with its own key, so switching branches
                // replaces the slot contents instead of reusing another branch's slots.
                composerStartRestartGroup.startReplaceGroup(643453209);
                SearchDeckKt.searchDeck(null, null, composerStartRestartGroup, 0);
                composerStartRestartGroup.endReplaceGroup();
            } else if (isSettingsOpen(searchStageState)) {
                composerStartRestartGroup.startReplaceGroup(643454960);
                StageSettings settings = searchStageState.settings;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1188060005, 0, -1,
                            "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
                }
                // Reads the theme spacing from the composition local; only its content padding is
                // passed on to the settings controls.
                Spacing spacing = (Spacing) composerStartRestartGroup.consume(JarnThemeLocals.LocalSpacing);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                SettingsRoute.JarnSettingsControls(settings, spacing.getContentPadding_D9Ej5fM(), composerStartRestartGroup, 0);
                composerStartRestartGroup.endReplaceGroup();
            } else if (searchStageState.screen() == Screen.ThemeEditor && searchStageState.isScreenOpen()) {
                composerStartRestartGroup.startReplaceGroup(643458298);
                ThemeEditorScreensKt.ThemeEditorDeck(composerStartRestartGroup, 0);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(643459679);
                Modifier companion = Modifier.Companion;
                // The root column fills the whole space, top-arranged and start-aligned, so the
                // weighted box and the dock row stack vertically.
                Modifier modifierC = SizeKt.fillMaxSize(companion, 1.0f);
                Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
                Alignment.Companion companion2 = Alignment.Companion;
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, companion2.getStart(), composerStartRestartGroup, 0);
                // The composite key hash identifies this position in the composition; it is stored
                // on the node below through compositeKeyHashSetter.
                int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
                CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierC);
                ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
                Function0 constructor = companion3.getConstructor();
                // Emitting a layout node requires a UI applier; invalidApplier is called when none
                // is attached.
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composerStartRestartGroup.startReusableNode();
                // On first composition a new node is created from the constructor; on
                // recomposition the existing node at this slot is reused.
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(constructor);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);
                // Sets the column measure policy and the current composition locals on the node
                // before the materialized modifier and key hash are applied.
                LayoutModifiers.applyColumnPolicy(companion3, composerConstructor_impl, columnMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
                Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeHelpers.compositeKeyHashSetter(companion3, composerConstructor_impl, iHashCode, composerConstructor_impl));
                // Settings are collected here so that the video preview below reflects the current
                // source, the paused flag and the scale mode.
                SettingsState settingsState = HomeUtils.collectSettings(composerStartRestartGroup);
                // Inlined weight validation; the constant weight always passes.
                if (!(1.0f > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                // The weight with fill set to true lets the box take all height left after the
                // unweighted dock row is measured, because Column measures unweighted children
                // first.
                Modifier modifierE = SizeKt.fillMaxWidth(companion.then(new LayoutWeightElement(1.0f, true)), 1.0f);
                // A centered box with propagateMinConstraints false, so the tab content keeps its
                // own minimum size and sits in the middle.
                MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(companion2.getCenter(), false);
                int iHashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
                CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierE);
                Function0 constructor2 = companion3.getConstructor();
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(constructor2);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer composerConstructor_impl2 = Updater.constructor_impl(composerStartRestartGroup);
                ComposeHelpers.applyMeasurePolicy(companion3, composerConstructor_impl2, measurePolicyD, composerConstructor_impl2, currentCompositionLocalMap2);
                Updater.set_impl(composerConstructor_impl2, modifierMaterializeModifier2, ComposeHelpers.compositeKeyHashSetter(companion3, composerConstructor_impl2, iHashCode2, composerConstructor_impl2));
                ProvidableCompositionLocal coveredStateLocal = NowSceneVideo.LocalCoveredState;
                // The preview settings are derived from the settings: playback is on when
                // videoPaused is false, and cropping is on only for the Crop scale mode. Passing
                // dirty & 14 forwards this method's state bits into the same first slot of
                // DeckTabContent, and defaults 0 means previewSettings is used as given.
                DeckTabContent(searchStageState, new VideoPreviewSettings(settingsState.videoSource, !settingsState.videoPaused, settingsState.scaleMode == BackgroundScaleMode.Crop), composerStartRestartGroup, dirty & 14, 0);
                // Closes the weighted box; the dock row below is then emitted as the column's
                // second child.
                composerStartRestartGroup.endNode();
                // The dock row gets a modifier from nowHideableUi, the same helper DeckHeader uses
                // for its strip.
                JarnDockKt.JarnDockRow(NowVideoVisibility.nowHideableUi(companion, composerStartRestartGroup, 6), composerStartRestartGroup, 0);
                // Closes the root column; every startReusableNode must be matched by endNode, or
                // the node tree goes out of step with the groups.
                composerStartRestartGroup.endNode();
                composerStartRestartGroup.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Inputs are unchanged and no recompose is forced, so the runtime keeps the previous
            // output of the whole group.
            composerStartRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read inside could invalidate this scope, in
        // which case no restart object is needed.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object stores the original argument and changed flags so that a later
            // recomposition of this scope can call the method again with the same inputs.
            ScreenComposableLambda restart = new ScreenComposableLambda(22);
            restart.state = searchStageState;
            restart.flags = changed;
            // The store-store fence orders the field writes before the object is handed to
            // updateScope, so another thread never sees it with fields unset.
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Lays out a column with the caller's modifier: either the search deck, or a tab strip without
     * wordmark or status above the current tab's content in a full-width centered box.
     */
    public static final void DeckContent(SearchStageState searchStageState, Modifier modifier, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(119407191);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(searchStageState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 48 is the modifier's slot: 32 means changed and 16 means same, by equality of the
        // modifier.
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(modifier) ? 32 : 16;
        }
        // Mask 19 tests both "same" markers plus the force bit. For example, dirty 2 | 16 = 18
        // means both inputs are unchanged, so the body may skip.
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(119407191, dirty, -1, "com.example.calvivio.deck.DeckContent (DeckScreen.kt:139)");
            }
            Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, companion.getStart(), composerStartRestartGroup, 0);
            int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            // The caller's modifier is applied to the column itself, not to an inner child.
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifier);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);
            LayoutModifiers.applyColumnPolicy(companion2, composerConstructor_impl, columnMeasurePolicy, composerConstructor_impl, currentCompositionLocalMap);
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeHelpers.compositeKeyHashSetter(companion2, composerConstructor_impl, iHashCode, composerConstructor_impl));
            // Unlike DeckBody, only the search case is checked here; settings and the theme editor
            // still get the tab strip and tab content.
            if (isSearchHidden(searchStageState)) {
                composerStartRestartGroup.startReplaceGroup(-692928295);
                SearchDeckKt.searchDeck(null, null, composerStartRestartGroup, 0);
                composerStartRestartGroup.endReplaceGroup();
            } else {
                composerStartRestartGroup.startReplaceGroup(-692877641);
                // changed 48 marks showWordmark as static, since it is a constant. defaults 12
                // sets bits 4 and 8, so the modifier falls back to Modifier.Companion and
                // showStatus to false inside DeckTabStrip.
                DeckTabStrip(searchStageState.tab, false, null, false, composerStartRestartGroup, 48, 12);
                Modifier modifierE = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(companion.getCenter(), false);
                int iHashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
                CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
                Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierE);
                Function0 constructor2 = companion2.getConstructor();
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composerStartRestartGroup.startReusableNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(constructor2);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer composerConstructor_impl2 = Updater.constructor_impl(composerStartRestartGroup);
                ComposeHelpers.applyMeasurePolicy(companion2, composerConstructor_impl2, measurePolicyD, composerConstructor_impl2, currentCompositionLocalMap2);
                Updater.set_impl(composerConstructor_impl2, modifierMaterializeModifier2, ComposeHelpers.compositeKeyHashSetter(companion2, composerConstructor_impl2, iHashCode2, composerConstructor_impl2));
                // defaults 2 makes DeckTabContent substitute VideoPreviewSettings.DEFAULT for the
                // null preview argument.
                DeckTabContent(searchStageState, null, composerStartRestartGroup, dirty & 14, 2);
                // Closes the inner box; the endNode after the branch closes the column.
                composerStartRestartGroup.endNode();
                composerStartRestartGroup.endReplaceGroup();
            }
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ScreenLambda restart = new ScreenLambda(28);
            restart.first = searchStageState;
            restart.second = modifier;
            restart.changedFlags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Draws the deck tab strip as a header only when the body is showing the tabbed layout; in the
     * search, settings and theme editor cases it emits nothing.
     */
    public static final void DeckHeader(SearchStageState searchStageState, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-693887724);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(searchStageState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The restart lambda variant depends on whether the header was hidden.
        int restartKind;
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-693887724, dirty, -1, "com.example.calvivio.deck.DeckHeader (DeckScreen.kt:112)");
            }
            // These are the same three checks as in DeckBody, negated, so the header and the body
            // switch together.
            if (!isSearchHidden(searchStageState) && !isSettingsOpen(searchStageState)
                    && (searchStageState.screen() != Screen.ThemeEditor || !searchStageState.isScreenOpen())) {
                // Given the enclosing test, the wordmark argument is true exactly when the
                // LocalMotion transition spec is enabled. showStatus is true, and changed 3072
                // marks that fourth argument as static.
                DeckTabStrip(searchStageState.tab,
                        ((TransitionSpec) composerStartRestartGroup.consume(MotionLocals.LocalMotion)).enabled
                                && !isSearchHidden(searchStageState) && !isSettingsOpen(searchStageState)
                                && (searchStageState.screen() != Screen.ThemeEditor || !searchStageState.isScreenOpen()),
                        NowVideoVisibility.nowHideableUi(Modifier.Companion, composerStartRestartGroup, 6), true,
                        composerStartRestartGroup, 3072, 0);
                restartKind = 21;
            } else {
                restartKind = 20;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
            restartKind = 21;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // The restart object kind depends on the branch taken (20 when nothing was drawn, 21
            // otherwise); it carries the same state and changed flags either way.
            ScreenComposableLambda restart = new ScreenComposableLambda(restartKind);
            restart.state = searchStageState;
            restart.flags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Provides the theme's background color as the transparent-color local for its content, which
     * is a remembered composable lambda holding the stage state.
     */
    public static final void DeckPage(SearchStageState searchStageState, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-975796650);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(searchStageState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-975796650, dirty, -1, "com.example.calvivio.deck.DeckPage (DeckScreen.kt:101)");
            }
            ProvidableCompositionLocal transparentColorLocal = WallpaperReadability.LocalTransparentColor;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(151045560, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-colors> (JarnTheme.kt:55)");
            }
            // The colors are read from the theme local; only the background is used, boxed as a
            // Color value for the provided value.
            ColorScheme colors = (ColorScheme) composerStartRestartGroup.consume(JarnThemeLocals.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            ProvidedValue value = transparentColorLocal.provides(Color.box_impl(colors.getBackground_0d7_KjU()));
            // The content lambda keeps the stage state in a field, and the fence publishes it
            // before the lambda is remembered and used.
            ComposeScreenLambda content = new ComposeScreenLambda(7);
            content.stage = searchStageState;
            VarHandle.storeStoreFence();
            // rememberComposableLambda keeps one lambda instance under this key across
            // recompositions and updates its body. The flags 48 mark the content argument as
            // static.
            CompositionLocalKt.CompositionLocalProvider(value,
                    ComposableLambdaKt.rememberComposableLambda(-561247850, true, content, composerStartRestartGroup, 54),
                    composerStartRestartGroup, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ScreenComposableLambda restart = new ScreenComposableLambda(19);
            restart.state = searchStageState;
            restart.flags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Wraps the deck in an input layer, giving it a key handler remembered per state instance and
     * a remembered content lambda holding the state.
     */
    public static final void DeckScreen(SearchStageState searchStageState, Composer composer, int changed) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-223049933);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(searchStageState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-223049933, dirty, -1, "com.example.calvivio.deck.DeckScreen (DeckScreen.kt:67)");
            }
            // The handler is rebuilt when the state instance changes or on first composition (when
            // the slot still holds the Empty sentinel); otherwise the cached handler is reused.
            boolean zChangedInstance = composerStartRestartGroup.changedInstance(searchStageState);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                RouteMenuBuilder routeMenuBuilder = new RouteMenuBuilder(1);
                objRememberedValue = routeMenuBuilder;
                routeMenuBuilder.state = searchStageState;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function1 inputHandler = (Function1) objRememberedValue;
            ComposeScreenLambda content = new ComposeScreenLambda(6);
            content.stage = searchStageState;
            VarHandle.storeStoreFence();
            // defaults 7 sets bits 0-2, so the first three arguments take their defaults. changed
            // 24576 (3 << 13) marks the fifth argument, the content lambda, as static.
            JarnInputComposeKt.JarnInputLayer(null, false, null, inputHandler,
                    ComposableLambdaKt.rememberComposableLambda(-997485496, true, content, composerStartRestartGroup, 54),
                    composerStartRestartGroup, 24576, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ScreenComposableLambda restart = new ScreenComposableLambda(18);
            restart.state = searchStageState;
            restart.flags = changed;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Renders the body for the current tab by switching on the tab's ordinal, with optional video
     * preview settings that default when bit 2 of defaults is set.
     */
    public static final void DeckTabContent(SearchStageState searchStageState, VideoPreviewSettings previewSettings, Composer composer, int changed, int defaults) {
        Composer composerStartRestartGroup = composer.startRestartGroup(2124501076);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerStartRestartGroup.changedInstance(searchStageState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted preview parameter is marked with both slot bits (48), so the skip test
        // treats it as unchanged.
        int previewDefault = defaults & 2;
        if (previewDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(previewSettings) ? 32 : 16;
        }
        if (composerStartRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The default is substituted only inside the executing branch; the restart object
            // later stores whichever value was used.
            if (previewDefault != 0) {
                previewSettings = VideoPreviewSettings.DEFAULT;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2124501076, dirty, -1, "com.example.calvivio.deck.DeckTabContent (DeckScreen.kt:191)");
            }
            // Ordinals 0, 1 and 2 are in the same order as the label switch in DeckTabStrip: the
            // now, apps and canvas tabs.
            switch (searchStageState.tab.ordinal()) {
                case 0:
                    composerStartRestartGroup.startReplaceGroup(1536073189);
                    // The theme list is resolved from the current screen and selection. dirty &
                    // 112 forwards the preview slot's bits, because previewSettings is also the
                    // second parameter of NowTabContent.
                    AppUtils.NowTabContent(LibraryThemeListDefaults.defaults.resolve(searchStageState.screen(), searchStageState.selection), previewSettings, composerStartRestartGroup, dirty & 112);
                    composerStartRestartGroup.endReplaceGroup();
                    break;
                case 1:
                    composerStartRestartGroup.startReplaceGroup(1536078499);
                    AppsDrawerKt.appsRoute(composerStartRestartGroup, 0);
                    composerStartRestartGroup.endReplaceGroup();
                    break;
                case 2:
                    composerStartRestartGroup.startReplaceGroup(1536079846);
                    // The canvas route receives the whole stage state, and its slot bits are
                    // forwarded with dirty & 14.
                    CanvasRouteKt.canvasRoute(searchStageState, composerStartRestartGroup, dirty & 14);
                    composerStartRestartGroup.endReplaceGroup();
                    break;
                default:
                    // Any other ordinal throws whatever noWhenBranch returns for this group key.
                    throw ComposeHelpers.noWhenBranch(composerStartRestartGroup, 1536071854);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposeCallWrapper restart = new ComposeCallWrapper(6);
            restart.state = searchStageState;
            restart.preview = previewSettings;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * Draws a full-width box holding a horizontal strip (optional wordmark, reorderable tabs,
     * now-playing pill, tab-specific controls, optional status) and, on the canvas tab, an edit
     * banner over the strip.
     */
    public static final void DeckTabStrip(DeckTab deckTab, boolean showWordmark, Modifier modifier, boolean showStatus, Composer composer, int changed, int defaults) {
        Composer composerStartRestartGroup = composer.startRestartGroup(-1917185823);
        int dirty;
        if ((changed & 6) == 0) {
            // The tab is compared by its ordinal int, not by instance.
            dirty = (composerStartRestartGroup.changed(deckTab.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerStartRestartGroup.changed(showWordmark) ? 32 : 16;
        }
        // Defaults bit 4 is the modifier. The local copy keeps the caller's value until the
        // executing branch swaps in Modifier.Companion.
        int modifierDefault = defaults & 4;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 384;
            modifier2 = modifier;
        } else if ((changed & 384) == 0) {
            modifier2 = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int showStatusDefault = defaults & 8;
        if (showStatusDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composerStartRestartGroup.changed(showStatus) ? 2048 : 1024;
        }
        // 1171 covers the force bit plus the low bit of each of the four slots; 1170 = 2 + 16 +
        // 128 + 1024 means all four are the same, so the body may skip.
        if (composerStartRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (showStatusDefault != 0) {
                showStatus = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1917185823, dirty, -1, "com.example.calvivio.deck.DeckTabStrip (DeckScreen.kt:162)");
            }
            // The full tab list drives the reorder state, the labels, the selected index and the
            // selection callback below.
            List listAllTabs = DeckTabs.allTabs();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-374432747, 0, -1,
                        "com.example.calvivio.session.rememberSaveDeckOrder (JarnTabOrders.kt:50)");
            }
            // The dispatcher is created once, only when the slot is Empty, and has no keys. It is
            // the function from which rememberTabOrder builds the save callback.
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ComposableLambdaDispatcher(21);
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            Function1 saveTabOrder = TabOrders.rememberTabOrder(composerStartRestartGroup, (Function2) objRememberedValue);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The reorder state is built from the tabs and the save callback, then shared by the
            // reorder input handler and JarnTabs, so both work on the same selection.
            SelectionState selectionStateRememberStripReorder = JarnHelpers.rememberStripReorder(listAllTabs, saveTabOrder, composerStartRestartGroup);
            JarnHelpers.JarnTabReorderInput(selectionStateRememberStripReorder, composerStartRestartGroup, 0);
            // The outer box fills the width and aligns children top-start; the row and the canvas
            // banner below are its two children.
            Modifier modifierE = SizeKt.fillMaxWidth(modifier2, 1.0f);
            Alignment.Companion companion = Alignment.Companion;
            MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(companion.getTopStart(), false);
            int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierE);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl = Updater.constructor_impl(composerStartRestartGroup);
            ComposeHelpers.applyMeasurePolicy(companion2, composerConstructor_impl, measurePolicyD, composerConstructor_impl, currentCompositionLocalMap);
            Updater.set_impl(composerConstructor_impl, modifierMaterializeModifier, ComposeHelpers.compositeKeyHashSetter(companion2, composerConstructor_impl, iHashCode, composerConstructor_impl));
            Modifier modifierFill = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1188060005, 0, -1,
                        "com.example.core.ui.theme.JarnTheme.<get-space> (JarnTheme.kt:60)");
            }
            Spacing spacing = (Spacing) composerStartRestartGroup.consume(JarnThemeLocals.LocalSpacing);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Only horizontal padding is applied (mask 2 leaves vertical at its default), using
            // the theme's content padding.
            Modifier modifierZ = PaddingKt.padding_VpY3zN4$default(modifierFill, spacing.getContentPadding_D9Ej5fM(), 0.0f, 2, null);
            Alignment.Vertical centerVertically = companion.getCenterVertically();
            // The row is start-arranged with children centered vertically; 48 passes the alignment
            // as static.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerStartRestartGroup, 48);
            int iHashCode2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterializeModifier2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierZ);
            Function0 constructor2 = companion2.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor2);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer composerConstructor_impl2 = Updater.constructor_impl(composerStartRestartGroup);
            LayoutModifiers.applyRowPolicy(companion2, composerConstructor_impl2, rowMeasurePolicy, composerConstructor_impl2, currentCompositionLocalMap2);
            Updater.set_impl(composerConstructor_impl2, modifierMaterializeModifier2, ComposeHelpers.compositeKeyHashSetter(companion2, composerConstructor_impl2, iHashCode2, composerConstructor_impl2));
            // The else branches open empty groups with different keys, so the shared
            // endReplaceGroup stays balanced and toggling the wordmark replaces the group.
            if (showWordmark) {
                composerStartRestartGroup.startReplaceGroup(-1853840475);
                WordmarkKt.Wordmark(null, 0.0f, composerStartRestartGroup, 0, 3);
            } else {
                composerStartRestartGroup.startReplaceGroup(-1634466421);
            }
            composerStartRestartGroup.endReplaceGroup();
            composerStartRestartGroup.startReplaceGroup(-1853838308);
            // The list is pre-sized to the tab count, with collectionSizeOrDefault falling back to
            // 10 only for non-collections.
            ArrayList tabLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listAllTabs, 10));
            Iterator it = listAllTabs.iterator();
            while (it.hasNext()) {
                int labelRes;
                // Maps each tab ordinal to its label resource; an unexpected ordinal throws
                // NoWhenBranchMatchedException.
                switch (((DeckTab) it.next()).ordinal()) {
                    case 0:
                        labelRes = R.string.calvivio_tab_now;
                        break;
                    case 1:
                        labelRes = R.string.calvivio_tab_apps;
                        break;
                    case 2:
                        labelRes = R.string.calvivio_tab_canvas;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                tabLabels.add(StringResources_androidKt.stringResource(labelRes, composerStartRestartGroup, 0));
            }
            composerStartRestartGroup.endReplaceGroup();
            // The selected index is the tab's position in allTabs, so it follows the list order
            // rather than the enum order; a tab missing from the list gives -1.
            int iIndexOf = listAllTabs.indexOf(deckTab);
            // The selection callback holds the list and is rebuilt only when the list instance
            // changes, so an index can be mapped back to a tab.
            boolean zChangedInstance = composerStartRestartGroup.changedInstance(listAllTabs);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (zChangedInstance || objRememberedValue2 == Composer.Companion.getEmpty()) {
                SearchCallback2 searchCallback2 = new SearchCallback2(3);
                objRememberedValue2 = searchCallback2;
                searchCallback2.items = listAllTabs;
                VarHandle.storeStoreFence();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            Function1 onTabSelected = (Function1) objRememberedValue2;
            Modifier.Companion companion3 = Modifier.Companion;
            // Inlined weight validation; the constant weight always passes.
            if (!(1.0f > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // With weight 1 and fill true, the tabs take all the row width left after the other
            // children. 196608 (3 << 16) marks the constant true as static, and defaults 16 lets
            // the null fifth argument take its default.
            JarnNavigationKt.JarnTabs(tabLabels, iIndexOf, onTabSelected, LayoutModifiers.weight(1.0f, true, companion3), null, true, selectionStateRememberStripReorder, composerStartRestartGroup, 196608, 16);
            // The pill is start-padded by the strip's leading gap; mask 14 leaves top, end and
            // bottom at zero.
            NowPlayingPage.NowPlayingHeaderPill(CompanionMode.Deck, PaddingKt.padding_qDBjuR0$default(companion3, JarnHelpers.stripSpacing(composerStartRestartGroup, 0).leadingGap, 0.0f, 0.0f, 0.0f, 14, null), composerStartRestartGroup, 6);
            // The canvas tab gets header controls inside the row and, after the row closes, an
            // edit banner over it.
            DeckTab canvasTab = DeckTab.Canvas;
            if (deckTab == canvasTab) {
                composerStartRestartGroup.startReplaceGroup(-1853823475);
                CanvasHeaderControls.HeaderControls(null, composerStartRestartGroup, 0);
            } else {
                composerStartRestartGroup.startReplaceGroup(-1633931733);
            }
            composerStartRestartGroup.endReplaceGroup();
            if (deckTab == DeckTab.Now) {
                composerStartRestartGroup.startReplaceGroup(-1853821199);
                float leadingGap = JarnHelpers.stripSpacing(composerStartRestartGroup, 0).leadingGap;
                float minHeight = NowShortcutHeaderKt.MinHeight;
                // The start padding is the larger of the leading gap and twice the 44-by-44 ring
                // indicator's thickness plus 2 dp. For example, thickness 3 gives 8, so a leading
                // gap of 12 wins.
                NowShortcutHeaderKt.NowShortcutControls(PaddingKt.padding_qDBjuR0$default(companion3,
                        Dp.constructor_impl(Math.max(leadingGap, 2 * FocusDefaults.indicatorFor(44.0f, 44.0f, BorderStyle.Ring).thickness + 2.0f)), 0.0f, 0.0f,
                        0.0f, 14, null), composerStartRestartGroup, 0);
            } else {
                composerStartRestartGroup.startReplaceGroup(-1633795829);
            }
            composerStartRestartGroup.endReplaceGroup();
            // The status strip is start-padded by statusGap, from the same strip spacing as the
            // other gaps.
            if (showStatus) {
                composerStartRestartGroup.startReplaceGroup(-1853817384);
                StatusStripKt.JarnTopScreenStatus(PaddingKt.padding_qDBjuR0$default(companion3, JarnHelpers.stripSpacing(composerStartRestartGroup, 0).statusGap, 0.0f, 0.0f, 0.0f, 14, null), false, composerStartRestartGroup, 0, 0);
            } else {
                composerStartRestartGroup.startReplaceGroup(-1633701589);
            }
            composerStartRestartGroup.endReplaceGroup();
            // Closes the row; the banner emitted next is a sibling inside the box.
            composerStartRestartGroup.endNode();
            if (deckTab == canvasTab) {
                composerStartRestartGroup.startReplaceGroup(-1706745107);
                // matchParentSize sizes the banner to the box, which is measured by the row, so
                // the banner is drawn over the strip.
                CanvasHeaderControls.HeaderEditBanner(BoxScopeInstance.INSTANCE.matchParentSize(companion3), composerStartRestartGroup, 0);
            } else {
                composerStartRestartGroup.startReplaceGroup(-1369442713);
            }
            composerStartRestartGroup.endReplaceGroup();
            // Closes the outer box opened before the row.
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerStartRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ComposableInvokeAdapterA restart = new ComposableInvokeAdapterA(2);
            restart.leftLambda = deckTab;
            restart.flagC = showWordmark;
            // The restart object stores the resolved modifier and showStatus together with the
            // original defaults mask.
            restart.rightLambda = modifier2;
            restart.flagE = showStatus;
            restart.intF = changed;
            restart.changedFlags = defaults;
            VarHandle.storeStoreFence();
            scopeUpdateScopeEndRestartGroup.updateScope(restart);
        }
    }

    /**
     * True only on the Search screen while the shared search state's shown flag is false; the flag
     * is unboxed, so its value must not be null.
     */
    public static final boolean isSearchHidden(SearchStageState searchStageState) {
        return searchStageState.screen() == Screen.Search && !(Boolean) SearchAppStates.INSTANCE.getSearchState().shown.getValue();
    }

    /**
     * True only when Settings is the current screen and that screen reports itself open.
     */
    public static final boolean isSettingsOpen(SearchStageState searchStageState) {
        return searchStageState.screen() == Screen.Settings && searchStageState.isScreenOpen();
    }
}
